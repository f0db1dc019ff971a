/*
 * Method view: id, defining class, original name and signature, line number and line count.
 */
package org.eclipse.hyades.models.trace;

public interface TRCMethod {
  int getId();
  TRCClass getDefiningClass();
  String getOrigName();
  String getOrigSignature();
  int getLineNo();
  int getLineCount();
}
