/*
 * Plain mutable thread: int id, owning process, name and group name, each set independently.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCProcess;
import org.eclipse.hyades.models.trace.TRCThread;

public class TRCThreadImpl implements TRCThread {
  private int id;
  /**
   * Not linked back: setting the process does not register the thread with it.
   */
  private TRCProcess process;
  /**
   * The test stores a name containing ö and expects it unchanged as threadName after parsing.
   */
  private String name;
  private String groupName;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public TRCProcess getProcess() {
    return process;
  }

  public void setProcess(TRCProcess process) {
    this.process = process;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }
}
