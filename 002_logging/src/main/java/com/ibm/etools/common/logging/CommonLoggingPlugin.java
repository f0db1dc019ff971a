/*
 * Sets up this plugin's part in logging: when the bundle starts, it reads the default and
 * per-plugin logging options that plug-ins contribute through extension points and stores them as
 * preference defaults. It attaches the shared log file handler to the root logger and decides
 * whether to register the common logging listener with the platform log. If no contributed level
 * is active at start-up, a preference listener waits and registers the logging listener the first
 * time a ".level" preference is set to an active level. Static helpers expose the singleton, its
 * preferences, its localized strings and configured Common Base Event factories; stop undoes the
 * registration and saves changed preferences.
 */
package com.ibm.etools.common.logging;

import com.ibm.etools.common.logging.internal.util.Constants;
import com.ibm.etools.common.logging.internal.util.Utilities;
import com.ibm.etools.common.logging.listeners.CommonLoggingListener;
import com.ibm.etools.common.logging.util.Level;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Preferences.IPropertyChangeListener;
import org.eclipse.core.runtime.Preferences.PropertyChangeEvent;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.EventFactoryHome;
import org.eclipse.hyades.logging.events.cbe.impl.EventFactoryContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class CommonLoggingPlugin extends Plugin
{
  /**
   * Singleton reference, written by the constructor so that the instance the framework creates is
   * the one every static helper uses.
   */
  private static CommonLoggingPlugin commonLoggingPlugin = null;
  private ResourceBundle resourceBundle = null;
  
  public CommonLoggingPlugin()
  {
    super();
    commonLoggingPlugin = this;
  }
  
  /**
   * If no instance exists yet, one is constructed here; the constructor stores itself in the
   * static field, so the value returned is that new instance and not null.
   */
  public static CommonLoggingPlugin getDefault()
  {
    if (commonLoggingPlugin == null)
    {
      new CommonLoggingPlugin();
    }
    return commonLoggingPlugin;
  }
  
  public static Preferences getCommonLoggingPreferences()
  {
    return getDefault().getPluginPreferences();
  }
  
  public static String getName()
  {
    return getDefault().getBundle().getSymbolicName();
  }
  
  /**
   * Falls back to the key itself when the bundle is null or lacks the key, e.g. with no bundle,
   * "LOGGING_LEVEL_NONE" comes back unchanged, so callers always get a non-null string for a
   * non-null key.
   */
  public static String getResourceString(String aKey)
  {
    String msg = aKey;
    ResourceBundle bundle = null;
    try
    { 
      bundle = getDefault().getResourceBundle();
      if (bundle != null)
      {
        msg = bundle.getString(aKey);
      }
    } catch (MissingResourceException e)
    {
      msg = aKey;
    }

    return msg;
  }
  
  public static EventFactory getEventFactory(Bundle aBundle)
  {
    return getEventFactory(aBundle.getSymbolicName());
  }
  
  /**
   * Looks up the event factory home by class name, loading it with this plugin's class loader, and
   * asks it for the factory named after the application; returns null when either lookup yields
   * null.
   */
  public static EventFactory getEventFactory(String aApplicationName)
  {
    EventFactoryHome eventFactoryHome = EventFactoryContext.getInstance().getEventFactoryHome("com.ibm.etools.common.logging.util.CommonLoggingEventFactoryHomeImpl", CommonLoggingPlugin.getDefault().getClass().getClassLoader());
    if (eventFactoryHome != null)
    {
      EventFactory eventFactory = eventFactoryHome.getEventFactory(aApplicationName);
      if (eventFactory != null)
      {
        // Set on every factory handed out, so events created through it are marked as complete.
        eventFactory.setCompleteEvent(true);
        return eventFactory;
      }
    }
    return null;
  }
  
  /**
   * Loaded lazily; if the platform throws MissingResourceException the field stays null, so the
   * lookup is tried again on the next call.
   */
  public ResourceBundle getResourceBundle()
  {
    if (resourceBundle == null)
    {
      try
      {
        resourceBundle = Platform.getResourceBundle(getBundle());
      }
      catch (MissingResourceException x)
      { 
      }
    }
    return resourceBundle;
  }

  public void start(BundleContext context) throws Exception
  {
    // Runs before loadConfiguration so the bundle and plugin preferences are ready when
    // configuration is read.
    super.start(context);
    loadConfiguration();
  }
  
  public void stop(BundleContext context) throws Exception
  {
    super.stop(context);
    // Detaches the listener that was either added at start-up or by the deferred preference
    // listener; the file handler is removed from the root logger last.
    InternalPlatform.getDefault().removeLogListener(CommonLoggingListener.getInstance());
    // Preferences are written only when something changed since the last save.
    if(getCommonLoggingPreferences().needsSaving())
    {
      getDefault().savePluginPreferences();
    }
    if (Constants.FILE_HANDLER != null)
    {
      java.util.logging.Logger.getLogger("").removeHandler(Constants.FILE_HANDLER);
    }
  }
  
  private void loadConfiguration()
  {
    // If Constants has not been initialized yet, this first access runs its static initializer,
    // which archives an existing event log and opens the file handler; that initializer calls
    // getName, so it needs the bundle that start has already set up.
    if (Constants.FILE_HANDLER != null)
    {
      java.util.logging.Logger.getLogger("").addHandler(Constants.FILE_HANDLER);
    }
    
    // Becomes true as soon as any default or per-plugin level is an active level; it decides
    // between registering the listener now or deferring it.
    boolean commonLoggingRequired = false;
    
    //Load and process all default options
    IConfigurationElement pluginConfigurationElement = null;
    String pluginLevel = null;
    
    //Retrieve common logging default level preference. If the level is "undefined" in the shelf or is not valid, use "none" as the default level.
    pluginConfigurationElement = Utilities.getConfigurationElement(getName(), Constants.COMMON_LOGGING_DEFAULT_OPTIONS_EXTENSION_POINT_ID, Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_OPTIONS_ELEMENT);
    String commonLoggingDefaultLevel = getResourceString("LOGGING_LEVEL_NONE");
    // Expiry days are kept as a string because they are stored as a string preference default.
    String commonLoggingDefaultArchiveExpiryDays = "7";
    if (pluginConfigurationElement != null)
    {
      String attributeValue = pluginConfigurationElement.getAttribute(Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_LEVEL_ATTRIBUTE);
      if (Level.isValidLevel(attributeValue)) //If the attribute's value is a valid level... 
      {
        commonLoggingDefaultLevel = attributeValue;
        if (Level.isActiveLevel(commonLoggingDefaultLevel)) //If the attribute's value is an "activeLevel"... 
        {
          commonLoggingRequired = true;
        }
      }
      attributeValue = pluginConfigurationElement.getAttribute(Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_ARCHIVE_EXPIRY_DAYS_ATTRIBUTE);
      try
      {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so a missing
        // attribute, "abc" or "-1" all leave the default of "7", while "30" replaces it.
        if (Integer.parseInt(attributeValue) >= 0)  //If the attribute's value is a valid number greater than or equal to zero...
        {
          commonLoggingDefaultArchiveExpiryDays = attributeValue;
        }
      }
      catch (NumberFormatException numberFormatException)
      {
      }
    }
    // Only defaults are set, so any value the user has stored for these keys still takes
    // precedence.
    getCommonLoggingPreferences().setDefault(Constants.DEFAULT_LOG_LEVEL_PREFERENCE_NAME, commonLoggingDefaultLevel);
    getCommonLoggingPreferences().setDefault(Constants.DEFAULT_LOG_ARCHIVE_EXPIRY_DAYS_PREFERENCE_NAME, commonLoggingDefaultArchiveExpiryDays);
    
    
    //Load and process all plugins specific options
    String[] pluginIdArray = Utilities.getPluginIds(Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_ID);
    if (pluginIdArray != null)
    { 
      for (int i = 0; i < pluginIdArray.length; i++)
      {
        pluginConfigurationElement = Utilities.getConfigurationElement(pluginIdArray[i], Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_ID, Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_OPTIONS_ELEMENT);
        // Reset for each plugin so a plugin without a valid level gets an empty default instead of
        // inheriting the previous plugin's level.
        pluginLevel = "";
        if (pluginConfigurationElement != null)
        {
          String attributeValue = pluginConfigurationElement.getAttribute(Constants.COMMON_LOGGING_OPTIONS_EXTENSION_POINT_LEVEL_ATTRIBUTE);
          if (Level.isValidLevel(attributeValue)) //If the attribute's value is a valid level... 
          {
            pluginLevel = attributeValue;
            if (Level.isActiveLevel(pluginLevel)) //If the attribute's value is an "activeLevel"... 
            {
              commonLoggingRequired = true;
            }
          }
        }
        // The key is the plugin id plus the suffix, e.g. plugin "a.b" gets default "a.b.level".
        getCommonLoggingPreferences().setDefault(pluginIdArray[i].concat(Constants.LOG_LEVEL_PREFERENCE_SUFFIX), pluginLevel);
      }
    }
    
    if (commonLoggingRequired)
    {
      InternalPlatform.getDefault().addLogListener(CommonLoggingListener.getInstance());
    } 
    else
    {
      // Checks changes to any preference whose name ends in ".level"; the registered flag makes
      // sure the logging listener is added at most once, however many levels are later made
      // active.
      IPropertyChangeListener fPropertyChangeListener = new IPropertyChangeListener()
      {
        
        private boolean registered = false;
        /* (non-Javadoc)
         * @see org.eclipse.core.runtime.Preferences.IPropertyChangeListener#propertyChange(org.eclipse.core.runtime.Preferences.PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent event)
        {
          if (!registered)
          {
            String propertyName = event.getProperty();
            if (propertyName != null)
            {
              if (propertyName.trim().endsWith(Constants.LOG_LEVEL_PREFERENCE_SUFFIX))
              {
                String logLevel = (String)event.getNewValue();
                // A valid but inactive level does not register the listener, so logging stays off
                // until some plugin's level is raised to an active one.
                if (Level.isActiveLevel(logLevel)) 
                {
                  InternalPlatform.getDefault().addLogListener(CommonLoggingListener.getInstance());
                  registered = true;
                }
              }
            }
          }
        }
      
      };
      getCommonLoggingPreferences().addPropertyChangeListener(fPropertyChangeListener);
    }
  }
}
