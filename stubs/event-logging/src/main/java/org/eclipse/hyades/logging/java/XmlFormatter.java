/*
 * Stand-in for the event-logging library's formatter that writes each java.util.logging record as one
 * Common Base Event XML fragment (no declaration, head or tail, no namespace), so that a log file of
 * fragments can be appended to across runs and included as an entity.
 */
package org.eclipse.hyades.logging.java;

import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.hyades.logging.core.XmlUtility;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.eclipse.hyades.logging.events.cbe.util.EventHelpers;

public class XmlFormatter extends Formatter {

	/** Lowest level values and the bottom severity of the band that maps back to each level. */
	private static final int[] LEVELS = { Level.OFF.intValue(), Level.SEVERE.intValue(), Level.WARNING.intValue(),
			Level.INFO.intValue(), Level.CONFIG.intValue(), Level.FINE.intValue(), Level.FINER.intValue(),
			Level.FINEST.intValue() };
	private static final short[] SEVERITIES = { 70, 50, 20, 18, 16, 14, 12, 10 };

	@Override
	public String format(LogRecord record) {
		CommonBaseEvent event;
		if (record instanceof CommonBaseEventLogRecord) {
			event = ((CommonBaseEventLogRecord) record).getCommonBaseEvent();
		} else {
			event = new CommonBaseEvent();
			event.setCreationTimeAsLong(record.getMillis());
			event.setMsg(formatMessage(record));
			if (record.getThrown() != null)
				event.addExtendedDataElement(EventHelpers.convertToExtendedDataElement(record.getThrown()));
			event.setSeverity(severity(record.getLevel()));
		}
		StringBuilder xml = new StringBuilder("<CommonBaseEvent");
		attribute(xml, "creationTime", event.getCreationTime());
		attribute(xml, "globalInstanceId", event.getGlobalInstanceId());
		attribute(xml, "severity", event.isSetSeverity() ? String.valueOf(event.getSeverity()) : null);
		attribute(xml, "msg", event.getMsg());
		xml.append('>');
		for (ExtendedDataElement element : event.getExtendedDataElements())
			element(xml, "extendedDataElements", element);
		// The logger's name and level go to the output only, never into the event.
		if (record.getLoggerName() != null) {
			ExtendedDataElement loggerName = new ExtendedDataElement();
			loggerName.setName("CommonBaseEventLogRecord:loggerName");
			loggerName.setTypeAsInt(7);
			loggerName.setValue(record.getLoggerName());
			element(xml, "extendedDataElements", loggerName);
		}
		ExtendedDataElement level = new ExtendedDataElement();
		level.setName("CommonBaseEventLogRecord:level");
		level.addChild("CommonBaseEventLogRecord:name", record.getLevel().getName());
		element(xml, "extendedDataElements", level);
		Map<String, String> sourceComponentId = event.getSourceComponentId();
		if (sourceComponentId != null) {
			xml.append("<sourceComponentId");
			sourceComponentId.forEach((name, value) -> attribute(xml, name, value));
			xml.append("/>");
		}
		Situation situation = event.getSituation();
		if (situation != null) {
			xml.append("<situation");
			attribute(xml, "categoryName", situation.getCategoryName());
			xml.append("><situationType");
			attribute(xml, "reasoningScope", situation.getReasoningScope());
			attribute(xml, "reportCategory", situation.getReportCategory());
			xml.append("/></situation>");
		}
		return xml.append("</CommonBaseEvent>").append(System.lineSeparator()).toString();
	}

	private static short severity(Level level) {
		for (int i = 0; i < LEVELS.length; i++)
			if (level.intValue() >= LEVELS[i])
				return SEVERITIES[i];
		return 0;
	}

	private static void attribute(StringBuilder xml, String name, String value) {
		if (value != null)
			xml.append(' ').append(name).append("=\"").append(XmlUtility.normalize(value)).append('"');
	}

	private static void element(StringBuilder xml, String tag, ExtendedDataElement element) {
		xml.append('<').append(tag);
		attribute(xml, "name", element.getName());
		attribute(xml, "type", element.getType());
		xml.append('>');
		if (element.getValue() != null)
			xml.append("<values>").append(XmlUtility.normalize(element.getValue())).append("</values>");
		for (ExtendedDataElement child : element.getChildren())
			element(xml, "children", child);
		xml.append("</").append(tag).append('>');
	}
}
