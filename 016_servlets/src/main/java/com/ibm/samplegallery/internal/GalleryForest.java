package com.ibm.samplegallery.internal;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The gallery's samples by category, read from the gallery descriptor
 * (/web/SampleGallery/gallery.xml in this plug-in: categories holding samples with an id, a label and
 * the URL of the sample's page).
 */
public class GalleryForest implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String DESCRIPTOR = "/web/SampleGallery/gallery.xml"; //$NON-NLS-1$

	/** A category (url null, holding samples) or a sample. */
	public static class Node implements Serializable {
		private static final long serialVersionUID = 1L;
		public final String id, label, url;
		public final List<Node> children = new ArrayList<>();

		Node(Element element) {
			id = element.getAttribute("id"); //$NON-NLS-1$
			label = element.getAttribute("label"); //$NON-NLS-1$
			// getAttribute would give "" for a missing attribute, so hasAttribute is what makes
			// url null for categories.
			url = element.hasAttribute("url") ? element.getAttribute("url") : null; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private final List<Node> categories = new ArrayList<>();
	/**
	 * Categories and samples share one id space, and a later node with the same id replaces the
	 * earlier one. Insertion order keeps categories and their samples in descriptor order, so
	 * getIdForURL returns the first match.
	 */
	private final Map<String, Node> nodes = new LinkedHashMap<>();

	public GalleryForest() {
		try (InputStream in = GalleryForest.class.getResourceAsStream(DESCRIPTOR)) {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement().getElementsByTagName("category"); //$NON-NLS-1$
			for (int i = 0; i < list.getLength(); i++) {
				Node category = add(new Node((Element) list.item(i)));
				categories.add(category);
				// getElementsByTagName searches all descendants, not only direct children.
				NodeList samples = ((Element) list.item(i)).getElementsByTagName("sample"); //$NON-NLS-1$
				for (int j = 0; j < samples.getLength(); j++)
					category.children.add(add(new Node((Element) samples.item(j))));
			}
		} catch (Exception e) {
			// Any failure, including a missing descriptor, makes construction fail.
			throw new IllegalStateException("cannot read the gallery descriptor " + DESCRIPTOR, e); //$NON-NLS-1$
		}
	}

	private Node add(Node node) {
		nodes.put(node.id, node);
		return node;
	}

	public List<Node> getCategories() {
		return categories;
	}

	/** The node of this id, or null. */
	public Object getNode(String id) {
		return nodes.get(id);
	}

	/**
	 * The id of the sample whose page has this URL; the navigator passes the URL from /SampleGallery on
	 * without its last character, so that is matched too.
	 */
	public String getIdForURL(String url) {
		for (Node node : nodes.values())
			if (node.url != null && node.url.startsWith(url) && node.url.length() - url.length() <= 1)
				return node.id;
		return null;
	}
}
