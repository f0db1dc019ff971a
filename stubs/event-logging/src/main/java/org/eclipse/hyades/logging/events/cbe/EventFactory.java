/* Stand-in for the event-logging library's event factory; a factory home may hand out a subclass that fills complete events. */
package org.eclipse.hyades.logging.events.cbe;

public class EventFactory {

	/** Whether the events of this factory come complete; what that fills is up to the factory's home. */
	protected boolean completeEvent;

	public CommonBaseEvent createCommonBaseEvent() {
		return new CommonBaseEvent();
	}

	public Situation createSituation() {
		return new Situation();
	}

	public ExtendedDataElement createExtendedDataElement() {
		return new ExtendedDataElement();
	}

	public void setCompleteEvent(boolean completeEvent) {
		this.completeEvent = completeEvent;
	}
}
