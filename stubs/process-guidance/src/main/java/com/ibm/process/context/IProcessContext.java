/*
 * Stand-in for the process-guidance framework: the guidance that a provider resolves for a part or a
 * selection.
 */
package com.ibm.process.context;

public interface IProcessContext {
	/** The key that the context was resolved from. */
	String getId();

	/** The guidance text of the key. */
	String getText();
}
