/* Stand-in for the event-logging library's Common Base Event: the attributes, extended data, source component and situation of one event. */
package org.eclipse.hyades.logging.events.cbe;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonBaseEvent {

	private String globalInstanceId;
	private String creationTime;
	private String msg;
	private Short severity;
	private Situation situation;
	private Map<String, String> sourceComponentId;
	private final List<ExtendedDataElement> extendedDataElements = new ArrayList<>();

	public void setGlobalInstanceId(String globalInstanceId) {
		this.globalInstanceId = globalInstanceId;
	}

	public String getGlobalInstanceId() {
		return globalInstanceId;
	}

	/** Milliseconds since the epoch, kept as an xsd:dateTime in UTC. */
	public void setCreationTimeAsLong(long creationTime) {
		this.creationTime = Instant.ofEpochMilli(creationTime).toString();
	}

	public String getCreationTime() {
		return creationTime;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setSeverity(short severity) {
		this.severity = severity;
	}

	/** 0 while unset. */
	public short getSeverity() {
		return severity == null ? 0 : severity;
	}

	public boolean isSetSeverity() {
		return severity != null;
	}

	public void setSituation(Situation situation) {
		this.situation = situation;
	}

	public Situation getSituation() {
		return situation;
	}

	public ExtendedDataElement addExtendedDataElement(String name, int type, String value) {
		ExtendedDataElement element = new ExtendedDataElement();
		element.setName(name);
		element.setTypeAsInt(type);
		element.setValue(value);
		return addExtendedDataElement(element);
	}

	public ExtendedDataElement addExtendedDataElement(ExtendedDataElement element) {
		extendedDataElements.add(element);
		return element;
	}

	public List<ExtendedDataElement> getExtendedDataElements() {
		return extendedDataElements;
	}

	public void setSourceComponentId(String application, String component, String subComponent, String componentType,
			String componentIdType, String location, String locationType) {
		sourceComponentId = new LinkedHashMap<>();
		sourceComponentId.put("application", application);
		sourceComponentId.put("component", component);
		sourceComponentId.put("subComponent", subComponent);
		sourceComponentId.put("componentType", componentType);
		sourceComponentId.put("componentIdType", componentIdType);
		sourceComponentId.put("location", location);
		sourceComponentId.put("locationType", locationType);
	}

	/** The seven attributes by name, in order; null while unset. */
	public Map<String, String> getSourceComponentId() {
		return sourceComponentId;
	}
}
