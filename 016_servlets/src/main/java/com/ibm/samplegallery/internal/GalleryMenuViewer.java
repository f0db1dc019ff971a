package com.ibm.samplegallery.internal;

import java.io.Serializable;

/**
 * The navigator of one session: the gallery's tree with the selected sample marked.
 */
public class GalleryMenuViewer implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every viewer reads and parses the descriptor again when it is created.
	 */
	private final GalleryForest forest = new GalleryForest();
	private String selectedSample = ""; //$NON-NLS-1$

	public GalleryForest getGalleryForest() {
		return forest;
	}

	/** Selects the sample of this id; "" selects none. */
	public void setSelectedSample(String id) {
		selectedSample = id;
	}

	/** The navigator page. */
	public String getAsHTML(String acceptLanguage) {
		// Only the first language range is kept: "de-DE,de;q=0.9" gives lang="de-DE". An empty or
		// absent header adds no lang attribute.
		String lang = acceptLanguage == null ? "" : acceptLanguage.split("[,;]")[0].trim(); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder sb = new StringBuilder();
		sb.append("<html").append(lang.isEmpty() ? "" : " lang=\"" + lang + "\"").append(">\n<head>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		sb.append("<style type=\"text/css\">.selected {font-weight:bold;}</style>\n</head>\n<body>\n<ul>\n"); //$NON-NLS-1$
		for (GalleryForest.Node category : forest.getCategories()) {
			sb.append("<li id=\"").append(category.id).append("\">").append(category.label).append("\n<ul>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			for (GalleryForest.Node sample : category.children) {
				sb.append("<li id=\"").append(sample.id).append('"'); //$NON-NLS-1$
				// Only the sample whose id equals the selection gets the bold .selected style.
				if (sample.id.equals(selectedSample))
					sb.append(" class=\"selected\""); //$NON-NLS-1$
				// Links open in the frame named ContentView.
				sb.append("><a href=\"").append(sample.url).append("\" target=\"ContentView\">") //$NON-NLS-1$ //$NON-NLS-2$
						.append(sample.label).append("</a></li>\n"); //$NON-NLS-1$
			}
			sb.append("</ul></li>\n"); //$NON-NLS-1$
		}
		return sb.append("</ul>\n</body>\n</html>").toString(); //$NON-NLS-1$
	}
}
