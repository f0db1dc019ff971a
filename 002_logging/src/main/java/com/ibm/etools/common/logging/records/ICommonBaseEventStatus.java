package com.ibm.etools.common.logging.records;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * A status that carries its own Common Base Event, which the common logging listener writes as is.
 */
public interface ICommonBaseEventStatus extends IStatus
{
  /**
   * The event written for this status, as is.
   */
  CommonBaseEvent getCommonBaseEvent();
}
