package com.ibm.samplegallery.internal;

/**
 * Names the gallery servlets share.
 */
public interface GalleryConstants {
	/** Request attributes that GalleryServlet hands to the error page. */
	String ERROR_KEY = "GalleryError"; //$NON-NLS-1$
	/**
	 * GalleryError formats this object into the message as {0}.
	 */
	String ERROR_INFO = "GalleryErrorInfoObject"; //$NON-NLS-1$
	/**
	 * A Throwable; GalleryError prints its toString below the message.
	 */
	String ERROR_EXCEPTION = "GalleryException"; //$NON-NLS-1$
}
