package com.ibm.samplegallery.internal;

/**
 * The colours of the gallery pages (CSS system colours, so that they follow the desktop).
 */
public class WebappPreferences {
	public String getToolbarBackground() {
		// Written into the toolbar's BODY style as its background.
		return "ButtonFace"; //$NON-NLS-1$
	}

	public String getViewBackground() {
		return "Window"; //$NON-NLS-1$
	}
}
