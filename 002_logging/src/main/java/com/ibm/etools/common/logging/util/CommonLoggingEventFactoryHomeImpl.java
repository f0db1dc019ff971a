/*
 * Hands out event factories by name. getEventFactory caches one CommonLoggingEventFactory per
 * name, so repeated calls with the same name return the same instance, while
 * getAnonymousEventFactory builds a new plain EventFactory on every call. Events from a named
 * factory with completeEvent set get a fresh GUID, the current time and a source component that
 * carries the factory's name.
 */
package com.ibm.etools.common.logging.util;

import com.ibm.etools.common.logging.internal.util.Constants;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.hyades.logging.core.Guid;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.EventFactoryHome;

/**
 * Event factory home of the common logging plug-in: one factory per name, whose complete events come
 * with a new global instance id, the creation time and the named plug-in as source component.
 */
public class CommonLoggingEventFactoryHomeImpl implements EventFactoryHome
{
  private final Map<String, EventFactory> eventFactories = new HashMap<String, EventFactory>();

  /**
   * Synchronized so that two threads asking for the same new name cannot each create and store
   * their own factory.
   */
  public synchronized EventFactory getEventFactory(String aName)
  {
    EventFactory eventFactory = eventFactories.get(aName);
    if (eventFactory == null)
    {
      eventFactory = new CommonLoggingEventFactory(aName);
      eventFactories.put(aName, eventFactory);
    }
    return eventFactory;
  }

  public EventFactory getAnonymousEventFactory()
  {
    return new EventFactory();
  }

  private static class CommonLoggingEventFactory extends EventFactory
  {
    private final String name;

    CommonLoggingEventFactory(String aName)
    {
      name = aName;
    }

    public CommonBaseEvent createCommonBaseEvent()
    {
      CommonBaseEvent commonBaseEvent = super.createCommonBaseEvent();
      // completeEvent is inherited from EventFactory; when it is false, the event is returned
      // exactly as the superclass built it.
      if (completeEvent)
      {
        commonBaseEvent.setGlobalInstanceId(Guid.generate());
        commonBaseEvent.setCreationTimeAsLong(System.currentTimeMillis());
        commonBaseEvent.setSourceComponentId("Common Logging", name, "Log", "Eclipse Plugins", "Application", Constants.LOCAL_HOST_IP, "IPV4");
      }
      return commonBaseEvent;
    }
  }
}
