package devtools.runtime.logging;

import java.util.function.Function;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.osgi.framework.Bundle;

import com.ibm.etools.common.logging.CommonLoggingPlugin;
import com.ibm.etools.common.logging.records.ICommonBaseEventStatus;

/**
 * Inside the runtime: "error:<plug-in>" and "info:<plug-in>" log a status through that fixture
 * plug-in's log, "factory" logs an event of the plug-in's event factory, "options" returns logtest.a's
 * options element as XML.
 */
public class LoggingActions implements Function<String, String> {
	@Override
	public String apply(String action) {
		// For example, "error:logtest.a" splits into "error" and "logtest.a". Only error and info
		// read parts[1]; "factory" and "options" have no second part.
		String[] parts = action.split(":");
		// Looked up for every action, but only "factory" uses it.
		Bundle logtestA = Platform.getBundle("logtest.a");
		switch (parts[0]) {
		case "error":
		case "info":
			int severity = parts[0].equals("error") ? IStatus.ERROR : IStatus.INFO;
			Platform.getLog(Platform.getBundle(parts[1])).log(
					new Status(severity, parts[1], 7, "boom <1> & co", new IllegalStateException("inner")));
			return null;
		case "factory":
			CommonBaseEvent event = CommonLoggingPlugin.getEventFactory(logtestA).createCommonBaseEvent();
			event.setSeverity((short) 50);
			event.setMsg("from factory");
			Platform.getLog(logtestA).log(new EventStatus(event));
			return null;
		// Any other action, such as "options", ends up here.
		default:
			try {
				Bundle logging = Platform.getBundle("com.ibm.etools.common.logging");
				// Utilities and Converter are reached through the logging bundle's class loader
				// and reflection, not by direct reference.
				Object options = logging.loadClass("com.ibm.etools.common.logging.internal.util.Utilities")
						.getMethod("getConfigurationElement", String.class, String.class, String.class)
						.invoke(null, "logtest.a", "com.ibm.etools.common.logging.commonLoggingOptions", "options");
				return (String) logging.loadClass("com.ibm.etools.common.logging.internal.util.Converter")
						.getMethod("convertToXML", IConfigurationElement.class).invoke(null, options);
			} catch (ReflectiveOperationException e) {
				// A reflection failure fails the test instead of returning a value.
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * An ERROR status of logtest.a that carries a ready-made event, with the event's message as
	 * its own.
	 */
	static class EventStatus extends Status implements ICommonBaseEventStatus {
		private final CommonBaseEvent event;

		EventStatus(CommonBaseEvent event) {
			super(IStatus.ERROR, "logtest.a", event.getMsg());
			this.event = event;
		}

		@Override
		public CommonBaseEvent getCommonBaseEvent() {
			return event;
		}
	}
}
