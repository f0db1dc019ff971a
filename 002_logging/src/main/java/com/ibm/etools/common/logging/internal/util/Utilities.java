/*
 * Queries the platform extension registry for options that plug-ins contribute. One lookup finds
 * the first configuration element with a given name in a given plugin's extensions to a given
 * extension point; the others scan every extension of an extension point to collect matching
 * elements or the distinct ids of the contributing plug-ins. Extension point ids and element names
 * are compared after trimming whitespace, and each lookup returns null rather than an empty result
 * when the extension point is missing or has no extensions.
 */
package com.ibm.etools.common.logging.internal.util;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public final class Utilities
{
  /**
   * Only extensions declared by the given plugin are searched; the first element with the wanted
   * name, in registry order, wins and null means none matched. Both identifier arguments must be
   * non-null, since they are trimmed.
   */
  public static IConfigurationElement getConfigurationElement(String aPluginId, String aExtensionPointUniqueIdentifier, String aConfigurationElementName)
  {
    IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
    IExtension[] pluginExtensionArray = extensionRegistry.getExtensions(aPluginId);
    String pluginExtensionPointUniqueIdentifier = null;
    IConfigurationElement pluginConfigurationElementArray[] = null;
    String pluginConfigurationElementName = null;
    for (int extensionInAPlugin = 0; extensionInAPlugin < pluginExtensionArray.length; extensionInAPlugin++)
    { 
      pluginExtensionPointUniqueIdentifier = pluginExtensionArray[extensionInAPlugin].getExtensionPointUniqueIdentifier();
      // The trimmed extension point id of each extension is compared to the trimmed argument, so
      // surrounding spaces on either side do not prevent a match.
      if (pluginExtensionPointUniqueIdentifier != null &&  
          pluginExtensionPointUniqueIdentifier.trim().equals(aExtensionPointUniqueIdentifier.trim()))
      {
        pluginConfigurationElementArray = pluginExtensionArray[extensionInAPlugin].getConfigurationElements();
        for (int i = 0; i < pluginConfigurationElementArray.length; i++)
        {
          pluginConfigurationElementName = pluginConfigurationElementArray[i].getName();
          if (pluginConfigurationElementName != null && pluginConfigurationElementName.trim().equals(aConfigurationElementName.trim()))
          {
            return pluginConfigurationElementArray[i];
          }
        }
      }
    }
    return null;
  } 
  
  /**
   * Collects every element with the given name across all extensions of the extension point, in
   * registry order; returns null, not an empty array, when nothing matches.
   */
  public static IConfigurationElement[] getConfigurationElements(String aExtensionPointUniqueIdentifier, String aConfigurationElementName)
  {
    IConfigurationElement pluginConfigurationElement = null;
    
    //Get the extension point
    IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();    
    IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(aExtensionPointUniqueIdentifier);
    
    if (extensionPoint != null)
    {
      //Get the extensions
      IExtension[] pluginExtensionPointsExtensionsArray = extensionPoint.getExtensions();
      if (pluginExtensionPointsExtensionsArray.length > 0)
      {
        IExtension extension = null;
        ArrayList configurationElementsArrayList = new ArrayList();
        
        //Get the configuration elements for these extensions
        IConfigurationElement[] configurationElementsArray = null;
        for (int i = 0; i < pluginExtensionPointsExtensionsArray.length; i++)
        {
          extension = pluginExtensionPointsExtensionsArray[i];
          configurationElementsArray =  extension.getConfigurationElements();
          for (int j = 0; j < configurationElementsArray.length; j++)
          {
            String pluginConfigurationElementName = configurationElementsArray[j].getName();
            if (pluginConfigurationElementName != null && pluginConfigurationElementName.trim().equals(aConfigurationElementName.trim()))
            {
              pluginConfigurationElement = configurationElementsArray[j];
              configurationElementsArrayList.add(pluginConfigurationElement);
            }
          }
        }
        if (configurationElementsArrayList.size() > 0)
        {
          return (IConfigurationElement[]) configurationElementsArrayList.toArray(new IConfigurationElement[configurationElementsArrayList.size()]);
        }
      }
    }  
    return null;
  }
  
  /**
   * Returns each distinct namespace whose extension holds at least one element with the given
   * name, in first-seen order; null when none qualify.
   */
  public static String[] getPluginIds(String aExtensionPointUniqueIdentifier, String aConfigurationElementName)
  {
    String extensionNamespace = null;
    
    //Get the extension point
    IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();    
    IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(aExtensionPointUniqueIdentifier);
    
    if (extensionPoint != null)
    {
      //Get the extensions
      IExtension[] pluginExtensionPointsExtensionsArray = extensionPoint.getExtensions();
      if (pluginExtensionPointsExtensionsArray.length > 0)
      {
        IExtension extension = null;
        ArrayList extensionNamespacesArrayList = new ArrayList();
        
        //Get the configuration elements for these extensions
        IConfigurationElement[] configurationElementsArray = null;
        for (int i = 0; i < pluginExtensionPointsExtensionsArray.length; i++)
        {
          extension = pluginExtensionPointsExtensionsArray[i];
          configurationElementsArray =  extension.getConfigurationElements();
          for (int j = 0; j < configurationElementsArray.length; j++)
          {
            String pluginConfigurationElementName = configurationElementsArray[j].getName();
            if (pluginConfigurationElementName != null && pluginConfigurationElementName.trim().equals(aConfigurationElementName.trim()))
            {
              //Get the extension "namespace"
              extensionNamespace = extension.getNamespace();
              if (extensionNamespace != null && !extensionNamespacesArrayList.contains(extensionNamespace))
              {
                extensionNamespacesArrayList.add(extensionNamespace);
              }
              // One matching element is enough to count the extension, so the rest of its elements
              // are skipped.
              break;
            }
          }
        }
        if (extensionNamespacesArrayList.size() > 0)
        {
          return (String[]) extensionNamespacesArrayList.toArray(new String[extensionNamespacesArrayList.size()]);
        }
      }
    }  
    return null;
  }
  
  /**
   * Lists the distinct namespaces of all extensions to the extension point, without looking at
   * their elements. Unlike the other lookups, this returns an empty array, not null, when
   * extensions exist but none has a namespace; null only when the point is missing or has no
   * extensions.
   */
  public static String[] getPluginIds(String aExtensionPointUniqueIdentifier)
  {
    String extensionNamespace = null;
    IExtension extension = null;
    IExtensionPoint extensionPoint = null;
    IExtension[] pluginExtensionPointsExtensionsArray = null;
    
    //Get the extension point
    IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();    
    extensionPoint = extensionRegistry.getExtensionPoint(aExtensionPointUniqueIdentifier);
    
    if (extensionPoint != null)
    {
      //Get plugin extensions
      pluginExtensionPointsExtensionsArray = extensionPoint.getExtensions();
      if (pluginExtensionPointsExtensionsArray.length > 0)
      {
        ArrayList extensionNamespacesArrayList = new ArrayList();
        
        //Get the plugin extensions's "namespaces"
        for (int extensionInAPlugin = 0; extensionInAPlugin < pluginExtensionPointsExtensionsArray.length; extensionInAPlugin++)
        {
          extension = pluginExtensionPointsExtensionsArray[extensionInAPlugin];
          extensionNamespace = extension.getNamespace();
          // Duplicates are skipped, so a plugin contributing several extensions to the same point
          // appears once, and null namespaces are left out.
          if (extensionNamespace != null && !extensionNamespacesArrayList.contains(extensionNamespace))
          {
            extensionNamespacesArrayList.add(extensionNamespace);
          }
        }
        return (String[]) extensionNamespacesArrayList.toArray(new String[extensionNamespacesArrayList.size()]);
      }
    }  
    return null;
  }
}
