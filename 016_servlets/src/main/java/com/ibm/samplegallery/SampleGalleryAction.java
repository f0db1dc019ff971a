package com.ibm.samplegallery;

/**
 * The sample the gallery navigator selects when it is next shown, if any.
 */
public class SampleGalleryAction {
	/**
	 * Null means no selection. The field is static, so every session shares it.
	 */
	private static String initialSelectionID;

	public static boolean hasInitialSelection() {
		return initialSelectionID != null;
	}

	public static String getInitialSelectionID() {
		return initialSelectionID;
	}

	public static void clearInitialSelectionID() {
		initialSelectionID = null;
	}
}
