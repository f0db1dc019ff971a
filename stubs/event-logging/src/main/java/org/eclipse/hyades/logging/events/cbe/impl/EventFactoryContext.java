/* Stand-in for the event-logging library's registry of event factory homes. */
package org.eclipse.hyades.logging.events.cbe.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.EventFactoryHome;

public final class EventFactoryContext {

	private static final EventFactoryContext INSTANCE = new EventFactoryContext();

	private final Map<String, EventFactoryHome> homes = new HashMap<>();

	private final EventFactoryHome simpleHome = new EventFactoryHome() {
		public EventFactory getEventFactory(String factoryName) {
			return new EventFactory();
		}

		public EventFactory getAnonymousEventFactory() {
			return new EventFactory();
		}
	};

	private EventFactoryContext() {
	}

	public static EventFactoryContext getInstance() {
		return INSTANCE;
	}

	/**
	 * The home of that class, loaded through the class loader and made once; null when the class is
	 * missing, is not a home or cannot be made.
	 */
	public synchronized EventFactoryHome getEventFactoryHome(String className, ClassLoader classLoader) {
		EventFactoryHome home = homes.get(className);
		if (home == null) {
			try {
				Object instance = Class.forName(className, true, classLoader).getConstructor().newInstance();
				if (!(instance instanceof EventFactoryHome))
					return null;
				home = (EventFactoryHome) instance;
				homes.put(className, home);
			} catch (ReflectiveOperationException | LinkageError e) {
				return null;
			}
		}
		return home;
	}

	/** A home whose factories make bare events. */
	public EventFactoryHome getSimpleEventFactoryHome() {
		return simpleHome;
	}
}
