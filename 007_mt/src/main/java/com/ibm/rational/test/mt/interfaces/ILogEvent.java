package com.ibm.rational.test.mt.interfaces;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One logged event with its result, name, type, text, properties, attachments and timestamp.
 */
public interface
ILogEvent
{
	public String getResult();
	
	public String getName();
	
	public String getType();
	
	public String getText();
	
	public Hashtable
	getProperties();
	
	public String getProperty(String propName);

	public ArrayList getAttachments();
	
	/**
	 * Return's 'true' if this event is a head event (has child events).
	 * 
	 * @return 'true' if this node has children (e.g. block events...)
	 */
	public boolean hasChildren();
	
	/**
	 * Child events, present when hasChildren returns true.
	 */
	public ArrayList getChildren();
	
	public long getTimestamp();
}
