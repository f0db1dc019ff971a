package org.eclipse.tptp.platform.models.symptom.common;

/**
 * A comment: a localized message.
 */
public interface Comment extends LocalizedMessage {
}
