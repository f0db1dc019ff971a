/*
 * Writes a hierarchy tree to an XML file. run deletes any existing file, doExport creates an empty
 * DOM document, doExportNode builds one element per node recursively, and saveDoc serializes it
 * with an identity Transformer. A node with a link attribute is written as a stub that holds a
 * link element and the Type attribute, without its content or children. Any other node gets Type
 * as an XML attribute, then name, title, description and attachment elements, then its remaining
 * attributes as property elements, and last its children's elements. CRLF text nodes are inserted
 * around child elements and after each inner element, which breaks the file into lines.
 */
package com.ibm.rational.test.mt.assetexportformatter.xml;

import com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter;
import com.ibm.rational.test.mt.infrastructure.debug.Assert;
import com.ibm.rational.test.mt.infrastructure.hierarchy.HierarchyNode;
import com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * This class is used to export a Hierarchy as an XML file.
 * Each node in the Hierarchy is represented by an XML element named
 * after its "NodeName" attribute.
 * The hierarchical dependencies between the nodes are represented
 * by the XML elements containment in one another.
 * Node attributes without a dedicated element are exported as
 * <property> elements.
 */

public class ScriptXMLExporter implements IAssetExportFormatter
{
	/**
	 * Element names written into each node's element. The ..._ATTR keys are read from the node,
	 * except HREF_ATTR and NAME_ATTR, which name XML attributes in the output.
	 */
	private final static String NAME_ELEMENT = "name";
	private final static String TITLE_ELEMENT = "title";
	private final static String DESC_ELEMENT = "description";
	private final static String ATTCH_ELEMENT= "attachment";	
	private final static String PROPERTY_ELEMENT = "property";
	private final static String LINK_ELEMENT= "link";
	private final static String HREF_ATTR = "href";
	private static final String NAME_ATTR = "name";
	/**
	 * The key "Type" is read from the node and is also used as the XML attribute name on the
	 * node's element.
	 */
	private static final String TYPE_ATTR = "Type";
	private static final String DISP_NAME_ATTR = "displayName";
	private static final String TITLE_ATTR = "title";
	private static final String DESC_ATTR="description";
	private static final String ATTCH_ATTR = "attachments";
	private static final String PATH_ATTR = "path";
	
	
	/**
	 * Exports a node and its children recursively. A linked node only gets
	 * its link and type exported, not its content.
	 */
	private org.w3c.dom.Element doExportNode(IHierarchyNode hnode, Document document, org.w3c.dom.Element parent)
	{
		
		Assert.Validate (hnode != null);
		
		// NodeName must be a valid XML element name, or createElement throws out of run.
		String nodeName = (String)hnode.getAttribute("NodeName");
		org.w3c.dom.Element node = document.createElement(nodeName);
		
		if (parent != null)
		{
			org.w3c.dom.Text bl= document.createTextNode("\r\n");
			parent.appendChild(bl);
			parent.appendChild(node);
		}
		else
		{
			document.appendChild(node);		
		}
		
		
		// A linked node stops here. After its link element and Type attribute it returns without
		// name, title, description, attachments, properties or children.
		if (hnode.getAttribute("link") != null)
		{
			org.w3c.dom.Element link = document.createElement(LINK_ELEMENT);
			link.setAttributeNode(document.createAttribute(HREF_ATTR));
			String value = hnode.getAttribute("link").toString();
			link.setAttribute(HREF_ATTR, value);
			node.appendChild(link);
			// After a linked child the parent gets "\n" and then "\r\n", so a parent with one
			// linked child holds "\r\n", the child, "\n", "\r\n".
			org.w3c.dom.Text b2= document.createTextNode("\n");
			if (parent != null)
				parent.appendChild(b2);
			org.w3c.dom.Text bl= document.createTextNode("\r\n");
			if (parent != null)
				parent.appendChild(bl);

			if (hnode.getAttribute(TYPE_ATTR)!=null)
			{
				String type = hnode.getAttribute(TYPE_ATTR).toString();
				node.setAttributeNode(document.createAttribute(TYPE_ATTR));
	    		node.setAttribute(TYPE_ATTR, type);
			}
			
				
			return node;
		}
		
		if (hnode.getAttribute(TYPE_ATTR)!=null)
		{
			String type = hnode.getAttribute(TYPE_ATTR).toString();
			node.setAttributeNode(document.createAttribute(TYPE_ATTR));
    		node.setAttribute(TYPE_ATTR, type);
		}
    		
		
		// Each inner element is followed by a CRLF text node inside node, so name, title,
		// description, every attachment and every property each end a line.
		if ( hnode.getAttribute(DISP_NAME_ATTR) != null )
		{
			String text = hnode.getAttribute(DISP_NAME_ATTR).toString();
			org.w3c.dom.Element name = document.createElement(NAME_ELEMENT);
			org.w3c.dom.Text firstChild = document.createTextNode(text);
			name.appendChild(firstChild);
			node.appendChild(name);
			org.w3c.dom.Text bl= document.createTextNode("\r\n");
			node.appendChild(bl);
		}
		
		// Only an empty String title is skipped; the description below is written even when it is
		// empty.
		if ( hnode.getAttribute(TITLE_ATTR) != null && !"".equals(hnode.getAttribute(TITLE_ATTR)))
		{
			
			String text = hnode.getAttribute(TITLE_ATTR).toString();
			org.w3c.dom.Element title = document.createElement(TITLE_ELEMENT);
			org.w3c.dom.Text firstChild = document.createTextNode(text);
			title.appendChild(firstChild);
			node.appendChild(title);
			org.w3c.dom.Text bl= document.createTextNode("\r\n");
			node.appendChild(bl);
		}
		
		if ( hnode.getAttribute(DESC_ATTR) != null)
		{
			String text = hnode.getAttribute(DESC_ATTR).toString();
			org.w3c.dom.Element desc = document.createElement(DESC_ELEMENT);
			org.w3c.dom.Text firstChild = document.createTextNode(text);
			desc.appendChild(firstChild);
			node.appendChild(desc);
			org.w3c.dom.Text bl= document.createTextNode("\r\n");
			node.appendChild(bl);
		}
		



		// The trim check skips blank attachment lists. getAttch splits the rest on commas, keeping
		// spaces and inner empty entries, and each entry becomes an attachment element with that
		// href.
		if (hnode.getAttribute(ATTCH_ATTR) !=null && hnode.getAttribute(ATTCH_ATTR).toString().trim().length()>0)
		{			
			String attch = hnode.getAttribute(ATTCH_ATTR).toString();			
			String[] attachments = getAttch(attch);
									
			for (int i=0; attachments != null && i<attachments.length; i++)
			{				
				org.w3c.dom.Element attachment = document.createElement(ATTCH_ELEMENT);
	    		attachment.setAttributeNode(document.createAttribute(HREF_ATTR));
	    		String value = attachments[i];
	    		attachment.setAttribute(HREF_ATTR, value);
	    		node.appendChild(attachment);
	    		org.w3c.dom.Text bl= document.createTextNode("\r\n");
				node.appendChild(bl);
			}
		}
		
		// Properties come after the dedicated elements and before the children, whose elements are
		// nested under node in list order.
		exportProperties(hnode,node, document);	
		List<IHierarchyNode> children = hnode.getChildren();
		for(int i=0; children != null && i<children.size(); i++)
		{
			IHierarchyNode child = children.get(i);
			doExportNode(child, document, node);
		}
		
		// With this trailing CRLF, two unlinked siblings are separated by two line breaks: one
		// after the first and one before the second.
		org.w3c.dom.Text b2= document.createTextNode("\r\n");
		if (parent != null)
			parent.appendChild(b2);
		return node;
	}

	private void exportProperties( IHierarchyNode hnode, org.w3c.dom.Element node, Document document)
	{
		
		Assert.Validate (hnode != null);
		Assert.Validate (node != null);
		
		Properties attr = hnode.getAllAttributes();
		
		Enumeration<Object> keys = attr.keys();
		String attrName = new String ();
		
		while (keys.hasMoreElements()) {
			attrName = (String) keys.nextElement();
			if (ifProperty(attrName))
			{
				org.w3c.dom.Element prop = document.createElement(PROPERTY_ELEMENT);
				prop.setAttributeNode(document.createAttribute(NAME_ATTR));
				String value = attr.getProperty(attrName);
				prop.setAttribute(NAME_ATTR, attrName);
				org.w3c.dom.Text firstChild = document.createTextNode(value);
				prop.appendChild(firstChild);
				node.appendChild(prop);
				org.w3c.dom.Text bl= document.createTextNode("\r\n");
				node.appendChild(bl);
			}
		}	
	}
	

	private void doExport (HierarchyNode hNode, String outputFilePath) throws Exception {
		
		Assert.Validate (hNode != null);
		Assert.Validate (outputFilePath != null);
		
		Document doc = null;
		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.newDocument();
			// A null parent marks the root, which becomes the document element.
			doExportNode(hNode, doc, null);
			saveDoc(doc, outputFilePath);

		}
		
		catch (Exception e)
		{
			throw e;
		}		
	}
	
	private void saveDoc(Document document, String outputFilePath) throws Exception
	{
		
		Assert.Validate (document != null);
		Assert.Validate (outputFilePath != null);
	
		
		// The stream is closed even if transform throws. The file is opened, and so created or
		// truncated, before the transform runs.
		try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(out);

			javax.xml.transform.TransformerFactory transfactory = TransformerFactory.newInstance();
			javax.xml.transform.Transformer trans = transfactory.newTransformer();
			trans.transform(source,result);
			
		} catch (Exception e) {
			throw e;
		}
	}

	public void run(IHierarchyNode rootNode, String outputFilePath) throws Exception {
		Assert.Validate (rootNode != null);
		Assert.Validate (outputFilePath != null);
	
		File outputFile = new File(outputFilePath);
		
		// Deleting first means a failed export still leaves the earlier file deleted.
		if ((outputFile != null) && (outputFile.exists()))
			outputFile.delete();
		// The cast throws ClassCastException unless rootNode is a HierarchyNode.
		doExport((HierarchyNode)rootNode, outputFilePath);
		
	}
	
	private String[] getAttch(String attch) {
		Assert.Validate (attch != null);
		String[] attachments = new String[10];
		// split(",") drops only trailing empty strings, so "a,,b," gives "a", "" and "b".
		attachments = attch.split(",");
		return attachments;
	}

	private Boolean ifProperty(String attr) {
		Assert.Validate (attr != null);
		// Keys matched here, ignoring case, are not written as property elements. link is not
		// listed, but a linked node returns before exportProperties runs.
		if (attr.equalsIgnoreCase("NodeName") || attr.equalsIgnoreCase(DISP_NAME_ATTR)
					|| attr.equalsIgnoreCase(TITLE_ATTR) || attr.equalsIgnoreCase(DESC_ATTR)
					|| attr.equalsIgnoreCase(ATTCH_ATTR) || attr.equalsIgnoreCase(TYPE_ATTR)
					||attr.equalsIgnoreCase(PATH_ATTR))		
			return false;
		return true;
	}
}
