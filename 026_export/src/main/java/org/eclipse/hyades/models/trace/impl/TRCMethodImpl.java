/*
 * Plain mutable method record; the ints default to 0 and the references and strings to null.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCClass;
import org.eclipse.hyades.models.trace.TRCMethod;

public class TRCMethodImpl implements TRCMethod {
  /**
   * Expected as aMethodIdRef wherever an allocation site points at this method.
   */
  private int id;
  private TRCClass definingClass;
  /**
   * The test stores <init> here, which must be escaped for the output to parse.
   */
  private String origName;
  private String origSignature;
  /**
   * Together with lineCount: the test expects lineNo 10 and lineCount 5 to appear as endLineNumber
   * 15.
   */
  private int lineNo;
  private int lineCount;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public TRCClass getDefiningClass() {
    return definingClass;
  }

  public void setDefiningClass(TRCClass definingClass) {
    this.definingClass = definingClass;
  }

  public String getOrigName() {
    return origName;
  }

  public void setOrigName(String origName) {
    this.origName = origName;
  }

  public String getOrigSignature() {
    return origSignature;
  }

  public void setOrigSignature(String origSignature) {
    this.origSignature = origSignature;
  }

  public int getLineNo() {
    return lineNo;
  }

  public void setLineNo(int lineNo) {
    this.lineNo = lineNo;
  }

  public int getLineCount() {
    return lineCount;
  }

  public void setLineCount(int lineCount) {
    this.lineCount = lineCount;
  }
}
