/*
 * Converts between platform status objects, configuration elements and Common Base Events.
 * Configuration elements are rendered as XML text by recursing through their attributes, children
 * and text value. A status becomes a Common Base Event either by unwrapping one it already carries
 * or by building a new event from its code, exception, message, plugin and severity, with
 * multi-status children nested as extended data elements. Three mappings translate severities
 * between the event's numeric scale, java.util.logging levels and status severities. Events and
 * elements are created through one anonymous event factory shared by all methods.
 */
package com.ibm.etools.common.logging.internal.util;

import com.ibm.etools.common.logging.records.ICommonBaseEventStatus;

import java.util.logging.Level;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.hyades.logging.core.Guid;
import org.eclipse.hyades.logging.core.XmlUtility;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.Situation;
import org.eclipse.hyades.logging.events.cbe.impl.EventFactoryContext;
import org.eclipse.hyades.logging.events.cbe.util.EventHelpers;

public final class Converter
{
  /* A private anonymous event factory */
  private static EventFactory EVENT_FACTORY = EventFactoryContext.getInstance().getSimpleEventFactoryHome().getAnonymousEventFactory(); 

  /**
   * Same as the two-argument form with indentation turned on.
   */
  public static String convertToXML(IConfigurationElement aIConfigurationElement)
  {
    return convertToXML(aIConfigurationElement, true);
  }
  
  /**
   * Produces the element as an XML string, or null for a null element. An element "options" with
   * attribute level="x" and no children or text renders as <options level="x"/>; with children,
   * each child is placed on its own line after a tab.
   */
  public static String convertToXML(IConfigurationElement aIConfigurationElement, boolean aIndent)
  {
    if (aIConfigurationElement != null)
    {
      StringBuffer stringBuffer = new StringBuffer("<");
      stringBuffer.append(aIConfigurationElement.getName());
    
      //Adding attributes
      String[] aIConfigurationElementAttributeNameArray =  aIConfigurationElement.getAttributeNames();
      if (aIConfigurationElementAttributeNameArray != null && aIConfigurationElementAttributeNameArray.length > 0)
      {
        for (int i = 0; i < aIConfigurationElementAttributeNameArray.length; i++)
        {
          stringBuffer.append(' ');
          stringBuffer.append(aIConfigurationElementAttributeNameArray[i]);
          stringBuffer.append("=\"");
          // Attribute values pass through XmlUtility.normalize before being placed inside the
          // double quotes.
          stringBuffer.append(XmlUtility.normalize(aIConfigurationElement.getAttribute(aIConfigurationElementAttributeNameArray[i])));
          stringBuffer.append('"');
        }
      }
  
      //Adding the "child" configuration elements
      IConfigurationElement[] aIConfigurationElementArray =  aIConfigurationElement.getChildren();
      String elementValue = aIConfigurationElement.getValue();
      if (aIConfigurationElementArray != null && aIConfigurationElementArray.length > 0)
      {
        stringBuffer.append('>');
        for (int i = 0; i < aIConfigurationElementArray.length; i++)
        {
          if (aIndent)
          {
            stringBuffer.append(Constants.LINE_SEPARATOR);
            stringBuffer.append('\t');
          }
          // The child's own line separators are replaced with separator plus tab, so a grandchild
          // ends up two tabs in, one more tab per nesting level.
          stringBuffer.append(convertToXML(aIConfigurationElementArray[i], aIndent).replaceAll(Constants.LINE_SEPARATOR, Constants.LINE_SEPARATOR.concat("\t")));
        }
        // Text that is empty after trimming is left out; text of an element that has children
        // follows the last child.
        if (elementValue!= null && elementValue.trim().length() > 0)
        {
          if (aIndent)
          {
            stringBuffer.append(Constants.LINE_SEPARATOR);
            stringBuffer.append('\t');
          }
          stringBuffer.append(XmlUtility.normalize(elementValue));
        }
        if (aIndent)
        {
          stringBuffer.append(Constants.LINE_SEPARATOR);
        }
        stringBuffer.append("</");
        stringBuffer.append(aIConfigurationElement.getName());
        stringBuffer.append(">");
      } 
      else if (elementValue != null && elementValue.trim().length() > 0)
      {
        stringBuffer.append('>');
        stringBuffer.append(XmlUtility.normalize(elementValue));
        stringBuffer.append("</");
        stringBuffer.append(aIConfigurationElement.getName());
        stringBuffer.append(">");
      }
      else
      {
        stringBuffer.append("/>");
      }
      // Trimming removes leading and trailing whitespace from the whole result; inner indentation
      // is kept.
      return stringBuffer.toString().trim();
    }
    return null;
  }
  
  public static CommonBaseEvent convertToCommonBaseEvent(ICommonBaseEventStatus aICommonBaseEventStatus)
  {
    if (aICommonBaseEventStatus != null)
    {
      return aICommonBaseEventStatus.getCommonBaseEvent();
    }
    return null;
  }
  
  /**
   * Returns null for a null status; a status that implements ICommonBaseEventStatus yields the
   * event it already carries, and any other status goes to the catch block, which builds a new
   * event.
   */
  public static CommonBaseEvent convertToCommonBaseEvent(IStatus aIStatus)
  {
    if (aIStatus != null) 
    {
      try
      {
        ICommonBaseEventStatus commonBaseEventStatus = (ICommonBaseEventStatus) aIStatus; //this will throw a ClassCastException if aIStatus is not an instance of ICommonBaseEventStatus
        return commonBaseEventStatus.getCommonBaseEvent();
      }
      catch (ClassCastException e)  
      {
        
        // Each built event gets a fresh GUID and the current time, and is filed as an internal log
        // report situation.
        CommonBaseEvent commonBaseEvent = EVENT_FACTORY.createCommonBaseEvent();
        
        //Attributes part
        commonBaseEvent.setGlobalInstanceId(Guid.generate());
        commonBaseEvent.setCreationTimeAsLong(System.currentTimeMillis());
        Situation situation = EVENT_FACTORY.createSituation();
        situation.setReportSituation("INTERNAL", "LOG");
        situation.setCategoryName("ReportSituation");
        commonBaseEvent.setSituation(situation);
        
        //Elements part
        commonBaseEvent.addExtendedDataElement("Code", 3, String.valueOf(aIStatus.getCode()));
        Throwable throwable = aIStatus.getException();
        if (throwable != null)
        {
          commonBaseEvent.addExtendedDataElement(EventHelpers.convertToExtendedDataElement(throwable));
        }
        commonBaseEvent.setMsg(aIStatus.getMessage());
        // The source component takes the status's plugin id and the local host address resolved in
        // Constants.
        commonBaseEvent.setSourceComponentId("Common Logging", aIStatus.getPlugin(), "Log", "Eclipse Plugins", "Application", Constants.LOCAL_HOST_IP, "IPV4");
        // Status severity is mapped onto the event scale, e.g. IStatus.ERROR becomes 69.
        commonBaseEvent.setSeverity(convertIStatusSeverityToCommonBaseEventSeverity(aIStatus.getSeverity()));
        //Check if the status is a multi status and proccess it seperately
        if (aIStatus.isMultiStatus())
        {
          IStatus[] iStatusChildrenArray = aIStatus.getChildren();
          for (int i = 0; i < iStatusChildrenArray.length; i++)
          {
            if (iStatusChildrenArray[i] != null)
            {
              commonBaseEvent.addExtendedDataElement(convertToExtendedDataElement(iStatusChildrenArray[i]));
            }
          }
        }

        return commonBaseEvent;
      }
    }
    return null;
  }
  
  /**
   * Maps the event severity scale onto java.util.logging levels in bands: 0 to 9 ALL, 10 to 11
   * FINEST, 12 to 13 FINER, 14 to 15 FINE, 16 to 17 CONFIG, 18 to 19 INFO, 20 to 49 WARNING, 50 to
   * 69 SEVERE; 70, negatives and anything above 70 give OFF.
   */
  public static Level convertCommonBaseEventSeverityToLevel(short aSeverity)
  {
    switch (aSeverity)
    {
      case 0 : 
      case 1 : 
      case 2 : 
      case 3 :
      case 4 : 
      case 5 : 
      case 6 : 
      case 7 : 
      case 8 : 
      case 9 : 
        return Level.ALL;
        
      case 10 :
      case 11 :
        return Level.FINEST;
        
      case 12 :
      case 13 :
        return Level.FINER;
        
      case 14 :
      case 15 :
        return Level.FINE;
        
      case 16 :
      case 17 :
        return Level.CONFIG;
        
      case 18 :
      case 19 :
        return Level.INFO;
        
      case 20 : 
      case 21 :  
      case 22 :  
      case 23 :  
      case 24 :  
      case 25 :  
      case 26 :  
      case 27 :  
      case 28 :  
      case 29 :  
      case 30 :  
      case 31 :  
      case 32 :  
      case 33 :  
      case 34 :  
      case 35 :  
      case 36 :  
      case 37 :  
      case 38 :  
      case 39 :  
      case 40 :  
      case 41 :  
      case 42 :  
      case 43 :  
      case 44 :  
      case 45 :  
      case 46 :  
      case 47 :  
      case 48 : 
      case 49 :
        return Level.WARNING;
        
      case 50 : 
      case 51 :  
      case 52 :  
      case 53 :
      case 54 :
      case 55 :
      case 56 :
      case 57 :
      case 58 :
      case 59 :
      case 60 :
      case 61 :
      case 62 :
      case 63 :
      case 64 :
      case 65 :
      case 66 :
      case 67 :
      case 68 : 
      case 69 : 
        return Level.SEVERE;
        
      case 70 : 
      default :    
       return Level.OFF;
    }
  }
  
  /**
   * Bands differ from the level mapping at the low end: 10 and below (negatives too) and anything
   * above 70 give OK, e.g. 10 maps to FINEST above but to OK here. Values produced by
   * convertIStatusSeverityToCommonBaseEventSeverity map back to their original status, e.g.
   * WARNING to 49 and back to WARNING.
   */
  public static int convertCommonBaseEventSeverityToIStatusSeverity(short aSeverity)
  {
    if (aSeverity >= 11 && aSeverity <= 19)
    {
      return IStatus.INFO;  
    } 
    else if (aSeverity >= 20 && aSeverity <= 49)
    {
      return IStatus.WARNING;
    } 
    else if (aSeverity >= 50 && aSeverity <= 69)
    {
      return IStatus.ERROR;
    }
    else if (aSeverity == 70)
    {
      return IStatus.CANCEL;
    }
    else
    {
      return IStatus.OK;
    }
  }
  
  /**
   * Each status severity maps to the top of its band on the event scale; an unknown severity maps
   * to 0.
   */
  public static short convertIStatusSeverityToCommonBaseEventSeverity(int aSeverity)
  {
    switch (aSeverity)
    {
      case IStatus.OK :
        return 9;
      
      case IStatus.WARNING :
        return 49;
        
      case IStatus.INFO :
        return 19;
        
      case IStatus.ERROR :
        return 69;
        
      case IStatus.CANCEL :
        return 70;
        
      default :
        return 0;
    }  
  }
  
  /**
   * Builds a nested element named after the status's plugin id, holding its code, exception,
   * message and severity, with child statuses added recursively; null status gives null.
   */
  public static ExtendedDataElement convertToExtendedDataElement(IStatus aIStatus)
  {
    if (aIStatus != null)
    {
      ExtendedDataElement extendedDataElement = EVENT_FACTORY.createExtendedDataElement();
      extendedDataElement.setTypeAsInt(7);
      extendedDataElement.setName(aIStatus.getPlugin());
      //Attributes part
      extendedDataElement.addChild("Code", 3, String.valueOf(aIStatus.getCode()));
      Throwable throwable = aIStatus.getException();
      if (throwable != null)
      {
        extendedDataElement.addChild(EventHelpers.convertToExtendedDataElement(throwable));
      }
      extendedDataElement.addChild("Message", aIStatus.getMessage());
      // The raw status severity is stored here, not the converted event severity.
      extendedDataElement.addChild("Severity", 3, String.valueOf(aIStatus.getSeverity()));
      //Check if the status is a multi status and proccess it seperately
      if (aIStatus.isMultiStatus())
      {
        IStatus[] iStatusChildrenArray = aIStatus.getChildren();
        for (int i = 0; i < iStatusChildrenArray.length; i++)
        {
          if (iStatusChildrenArray[i] != null)
          {
            extendedDataElement.addChild(convertToExtendedDataElement(iStatusChildrenArray[i]));
          }
        }
      }
      return extendedDataElement;
    }
    return null;
  }
  
  public static ExtendedDataElement convertToExtendedDataElement(Throwable throwable)
  {
    return EventHelpers.convertToExtendedDataElement(throwable);
  }
}
