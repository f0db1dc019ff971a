package org.eclipse.hyades.collection.threadanalyzer;

/**
 * Stands in for the analyser window in command-line mode, where there is none.
 */
public class DummyDialog {
}
