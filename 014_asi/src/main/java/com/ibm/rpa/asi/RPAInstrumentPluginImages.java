package com.ibm.rpa.asi;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Images of this plug-in, loaded from its icons folder into one image registry on first use (on
 * the UI thread).
 */
public class RPAInstrumentPluginImages
{
	public static final String IMG_SERVER = "icons/server.gif"; //$NON-NLS-1$
	public static final String IMG_SERVER_NODE = "icons/host.gif"; //$NON-NLS-1$
	public static final String IMG_WIZBAN_SERVER = "icons/wizban/server_wiz.png"; //$NON-NLS-1$

	private static ImageRegistry _registry;

	public static Image getImage(String key)
	{
		// Not synchronized, hence the UI-thread rule. Only the three paths below are registered,
		// and any other key returns null.
		if (_registry == null)
		{
			_registry = new ImageRegistry();
			for (String path : new String[] { IMG_SERVER, IMG_SERVER_NODE, IMG_WIZBAN_SERVER })
				_registry.put(path, ImageDescriptor.createFromFile(RPAInstrumentPluginImages.class, "/" + path)); //$NON-NLS-1$
		}
		return _registry.get(key);
	}
}
