/* Stand-in for the event-logging library's home of event factories. */
package org.eclipse.hyades.logging.events.cbe;

public interface EventFactoryHome {

	EventFactory getEventFactory(String factoryName);

	EventFactory getAnonymousEventFactory();
}
