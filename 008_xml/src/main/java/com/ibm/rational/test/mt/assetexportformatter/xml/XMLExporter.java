package com.ibm.rational.test.mt.assetexportformatter.xml;

import com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter;
import com.ibm.rational.test.mt.infrastructure.debug.Assert;
import com.ibm.rational.test.mt.infrastructure.debug.Debug;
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

/**
 * This class is used to export a Hierarchy as an XML file.
 * Each node in the Hierarchy is represented by an XML element named
 * after its 'name' attribute; its other attributes become attributes
 * of the XML element.
 * The hierarchical dependencies between the nodes are represented
 * by the XML elements containment in one another.
 * A child node named "text" adds its 'value' attribute as the text
 * content of its parent element instead of creating an element.
 */

public class XMLExporter implements IAssetExportFormatter
{
	
	protected File m_output = null;
	protected Document m_doc = null;

		/**
	 * Export one single node of the tree : not its child nodes!
	 * The node properties are exported as XML element's attributes,
	 * except properties 'name' which are used as the XML element name.
	 * 
	 * @param: hnode : node set for export (not its children!)
	 */
	private Element doExportNode(HierarchyNode hnode, Element parent)
	{
		Assert.Validate (hnode != null);
		
		String nodeName = (String)hnode.getAttribute("name");
		// The name attribute must be a valid XML element name, or createElement throws out of run,
		// since this path is outside any catch.
		Element node = m_doc.createElement(nodeName);
		
		if (parent == null)
			m_doc.appendChild(node);		
		else
		{	if ("text".equals(nodeName))
			{
				// The value becomes a text node of the parent; the created element is never attached.
				parent.appendChild(m_doc.createTextNode((String)hnode.getAttribute("value")));
				return node;
			}
			else
				parent.appendChild(node);
		}
		
		exportAttributes(hnode,node);
		return node;
	}

	/**   
	 * Export all the attributes of a node, except 'name', as properties of the 
	 * corresponding XML element.
	 * @param: hnode : hierarchy node set for export
	 * @param: node : XML node element where these attributes are appended.
	 */
	private void exportAttributes( HierarchyNode hnode, Element node)
	{
		Assert.Validate (hnode != null);
		Assert.Validate (node != null);
		Properties attr = hnode.getAllAttributes();		
		Enumeration<Object> keys = attr.keys();
		String attrName = new String ();
		
		while (keys.hasMoreElements()) {
			attrName = (String) keys.nextElement();
			if (!attrName.equals("name"))
			{	
				node.setAttributeNode(m_doc.createAttribute(attrName));
				node.setAttribute(attrName, attr.getProperty(attrName));
			}
			// we don't put the property "name", because it is used as the XML
			//element name.
		}	
	}

	private void doExport (HierarchyNode hnode, Element parent) {
		
		if (parent == null)
			parent = doExportNode(hnode, null);
		
		// we export each child, and create a parent XML element with the children:
		List<IHierarchyNode> children = hnode.getChildren();
		// getChildren must not return null here, unlike the other exporters, which guard against
		// it.
		for(int i=0; i<children.size(); i++)
		{
			HierarchyNode child = (HierarchyNode) children.get(i);
			Element node = doExportNode(child, parent);
			// The child's element becomes the parent for its own children; for a "text" node it is
			// detached, so anything below it is lost.
			doExport(child, node);
		}
		
	}

	/**
	 * Save the produced XML file.
	 */
	private void saveDoc() throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(m_output)) {
			DOMSource source = new DOMSource(m_doc);
			StreamResult result = new StreamResult(out);

			javax.xml.transform.TransformerFactory transfactory = TransformerFactory.newInstance();
			javax.xml.transform.Transformer trans = transfactory.newTransformer();
			trans.transform(source,result);
			
		} catch (Exception e) {
			throw e;
		}

	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter#run(com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode, java.lang.String)
	 * Public method called to export a given Hierarchy into a XML file. It calls doExport recursively.
	 * @param: rootNode: root of the Hierarchy to export
	 * @param: outputFilePath: path to the file that will contain the export XML text.
	 */
	public void run(IHierarchyNode rootNode, String outputFilePath) throws Exception
	{
		Assert.Validate (rootNode != null);
		Assert.Validate (outputFilePath != null);

		m_output = new File(outputFilePath);
		if ((m_output != null) && (m_output.exists()))
			m_output.delete();
		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// If the builder fails, m_doc stays null and the export below fails with
			// NullPointerException rather than being skipped.
			m_doc = db.newDocument();
		}
		
		catch (Exception e)
		{
			Debug.PrintfException(e);
		}
		doExport((HierarchyNode)rootNode, null);
		saveDoc();
		
	}

}
