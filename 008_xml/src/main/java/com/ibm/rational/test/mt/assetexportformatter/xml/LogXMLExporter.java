/*
 * Turns a tree of hierarchy nodes into a DOM document and writes it to a file. run clears the
 * target path, doExport creates the empty document, doExportNode builds one element per node
 * recursively, and saveDoc serializes the finished tree with an identity Transformer. Each
 * element's children come in a fixed order: the root-only scriptFile, verdict, startTime and
 * stopTime, then name, text, statementType, statementScope, result, timestamp, attachments and
 * defects, then the remaining attributes as property elements, and last the child nodes' elements.
 * The document is a local built per call, and every field is a constant, so nothing carries over
 * between exports.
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

public class LogXMLExporter implements IAssetExportFormatter
{
	
	/**
	 * Node attribute keys (the ..._ATTR names) and the element names written for them (the
	 * ..._ELEMENT names); most pairs share one string, but the scope key "Scope" maps to the
	 * element statementScope.
	 */
	private final static String SCRIPT_FILE_ATTR		= "scriptFile";
	private final static String HREF_ATTR				=  "href";
	private final static String VERDICT_ATTR  			= "verdict";
	private final static String SCRIPT_FILE_ELEMENT		= "scriptFile";
	private final static String VERDICT_ELEMENT			= "verdict";
	private final static String NAME_ELEMENT 			= "name";
	private final static String TEXT_ELEMENT			= "text";
	private final static String RESULT_ELEMENT			= "result";
	private final static String ATTCH_ELEMENT			= "attachment";	
	private final static String PROPERTY_ELEMENT		= "property";
	private final static String TYPE_ELEMENT			= "statementType";
	private final static String START_TIME_ELEMENT		= "startTime";
	private final static String STOP_TIME_ELEMENT		= "stopTime";
	private final static String TIME_STAMP_ELEMENT		= "timestamp";
	private final static String SCOPE_ELEMENT			= "statementScope";
	private final static String DEFECT_ELEMENT			= "defect";
	/**
	 * NAME_ATTR names the XML attribute that holds a property's key in each property element; it
	 * is never read from a node.
	 */
	private static final String NAME_ATTR				= "name";
	private static final String TYPE_ATTR				= "statementType";
	private static final String DISP_NAME_ATTR			= "displayName";
	private static final String TEXT_ATTR				= "text";
	private static final String RESULT_ATTR				= "result";
	private static final String ATTCH_ATTR				= "attachments";
	/**
	 * PATH_ATTR is only used by ifProperty, to keep that key out of the property elements.
	 */
	private static final String PATH_ATTR				= "path";
	private static final String START_TIME_ATTR			= "startTime";
	private static final String STOP_TIME_ATTR			= "stopTime";	
	private static final String TIME_STAMP_ATTR			= "timestamp";
	private static final String SCOPE_ATTR				= "Scope";
	private static final String DEFECT_ATTR				= "defect";
		
	/**
	 * Attribute names set on each defect element; DEFECT_TYPE is also listed in ifProperty, so a
	 * node attribute named type is not written as a property.
	 */
	private static final String DEFECT_ID				= "ID";
	private static final String DEFECT_LABEL			= "label";
	private static final String DEFECT_TYPE				= "type";
	private static final String DEFECT_URI				= "uri";

	// The field names of the stored defect string, read into the attributes above.
	private static final String DEFECT_INTERNAL_ID_KEY	= "InternalID";
	private static final String DEFECT_VISIBLE_ID_KEY	= "VisibleID";
	private static final String DEFECT_ARTIFACT_KEY		= "Artifact";
	private static final String DEFECT_DBLOC_KEY		= "DBLoc";
		
	/* (non-Javadoc)
	 * @see com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter#run(com.ibm.rational.test.mt.infrastructure.hierarchy.IHierarchyNode, java.lang.String)
	 * Public method called to export a given Hierarchy into a XML file.
	 * @param: rootNode: root of the Hierarchy to export
	 * @param: outputFilePath: path to the file that will contain the export XML text.
	 */
	public void run(IHierarchyNode rootNode, String outputFilePath) throws Exception
	{
		// rootNode must also be a HierarchyNode, because the cast on the doExport call throws
		// ClassCastException otherwise.
		Assert.Validate (rootNode != null);
		Assert.Validate (outputFilePath != null);

		// The existing file is deleted before any export work, so if building or saving the
		// document throws, the earlier file is already gone.
		File outputFile = new File(outputFilePath);
		if ((outputFile != null) && (outputFile.exists()))
			outputFile.delete();
		doExport((HierarchyNode)rootNode, outputFilePath);
		
	}
	
	
    /**
	 * Builds the XML document for the whole Hierarchy and saves it.
	 * @param hNode: root of the Hierarchy to export
	 * @param outputFilePath: path to the output XML file
	 */
	private void doExport (IHierarchyNode hNode, String outputFilePath) throws Exception {
		
		Assert.Validate (hNode != null);
		Assert.Validate (outputFilePath != null);
		
		Document doc = null;
		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// doExportNode starts with a null parent, which marks the root and makes it the
			// document element; saveDoc then writes the finished tree.
			doc = db.newDocument();
			doExportNode(hNode,doc, null);
			saveDoc(doc,outputFilePath);
		}
		catch (Exception e)
		{
			throw e;
		}		
	}
	
	
	private void doExportNode(IHierarchyNode hnode, Document document, org.w3c.dom.Element parent)
	{
		Assert.Validate (hnode != null);
		Assert.Validate (document != null);
		
		// The NodeName attribute must be a valid XML element name; null or an invalid name makes
		// createElement throw out of run.
		String nodeName = (String)hnode.getAttribute("NodeName");
		org.w3c.dom.Element node = document.createElement(nodeName);
		
		if (parent != null)		
			parent.appendChild(node);
		else
		{
			// Only the root element gets scriptFile, verdict, startTime and stopTime children.
			// These keys on deeper nodes are skipped here, and because ifProperty lists them they
			// are not written as properties either.
			document.appendChild(node);
			
			if (hnode.getAttribute(SCRIPT_FILE_ATTR) != null)
			{
				org.w3c.dom.Element scriptFile = document.createElement(SCRIPT_FILE_ELEMENT);
				// The href attribute is created empty and then set to the node's value, so
				// scriptFile carries its path as an attribute rather than as text.
				scriptFile.setAttributeNode(document.createAttribute(HREF_ATTR));
				String value = hnode.getAttribute("scriptFile").toString();
				scriptFile.setAttribute(HREF_ATTR, value);
				node.appendChild(scriptFile);
			}
			if (hnode.getAttribute(VERDICT_ATTR) !=null)
			{
				org.w3c.dom.Element verdict = document.createElement(VERDICT_ELEMENT);
				String value = hnode.getAttribute(VERDICT_ATTR).toString();
				org.w3c.dom.Text verd = document.createTextNode(value);
				verdict.appendChild(verd);
				node.appendChild(verdict);
			}			
			if (hnode.getAttribute(START_TIME_ATTR) !=null)
			{
				org.w3c.dom.Element startTime = document.createElement(START_TIME_ELEMENT);
				String value = hnode.getAttribute(START_TIME_ATTR).toString();
				org.w3c.dom.Text time = document.createTextNode(value);
				startTime.appendChild(time);
				node.appendChild(startTime);
			}
			if (hnode.getAttribute(STOP_TIME_ATTR) !=null)
			{
				org.w3c.dom.Element stopTime = document.createElement(STOP_TIME_ELEMENT);
				String value = hnode.getAttribute(STOP_TIME_ATTR).toString();
				org.w3c.dom.Text time = document.createTextNode(value);
				stopTime.appendChild(time);
				node.appendChild(stopTime);
			}			
		
		}
		
		if (hnode.getAttribute(DISP_NAME_ATTR) !=null)
		{
			String text = hnode.getAttribute(DISP_NAME_ATTR).toString();
			org.w3c.dom.Element name = document.createElement(NAME_ELEMENT);
			org.w3c.dom.Text firstChild = document.createTextNode(text);
			name.appendChild(firstChild);
			node.appendChild(name);
		}
		
		// Only a value equal to the empty String is skipped. A text of blanks, such as " ", still
		// produces a text element, unlike the trimmed checks for attachments and defects.
		if ( hnode.getAttribute(TEXT_ATTR) != null && !"".equals(hnode.getAttribute(TEXT_ATTR)))
		{
			String text = hnode.getAttribute(TEXT_ATTR).toString();
			org.w3c.dom.Element title = document.createElement(TEXT_ELEMENT);
			org.w3c.dom.Text firstChild = document.createTextNode(text);
			title.appendChild(firstChild);
			node.appendChild(title);
		}	
		
		if (hnode.getAttribute(TYPE_ATTR) !=null)
		{
			String type = hnode.getAttribute(TYPE_ATTR).toString();
			org.w3c.dom.Element stmtType = document.createElement(TYPE_ELEMENT);
			org.w3c.dom.Text value = document.createTextNode(type);
			stmtType.appendChild(value);
			node.appendChild(stmtType);
		}
		
		if (hnode.getAttribute(SCOPE_ATTR) !=null)
		{
			String text = hnode.getAttribute(SCOPE_ATTR).toString();
			org.w3c.dom.Element scope = document.createElement(SCOPE_ELEMENT);
			org.w3c.dom.Text value = document.createTextNode(text);
			scope.appendChild(value);
			node.appendChild(scope);
		}
		
		if (hnode.getAttribute(RESULT_ATTR) !=null)
		{
			String text = hnode.getAttribute(RESULT_ATTR).toString();
			org.w3c.dom.Element result = document.createElement(RESULT_ELEMENT);
			org.w3c.dom.Text value = document.createTextNode(text);
			result.appendChild(value);
			node.appendChild(result);
		}	
		if (hnode.getAttribute(TIME_STAMP_ATTR) !=null)
		{
			String text = hnode.getAttribute(TIME_STAMP_ATTR).toString();
			org.w3c.dom.Element tstmp = document.createElement(TIME_STAMP_ELEMENT);
			org.w3c.dom.Text value = document.createTextNode(text);
			tstmp.appendChild(value);
			node.appendChild(tstmp);
		}	
		
		if (hnode.getAttribute(ATTCH_ATTR) !=null && hnode.getAttribute(ATTCH_ATTR).toString().trim().length()>0)
		{
			String attch = hnode.getAttribute(ATTCH_ATTR).toString();			
			// Each comma-separated entry becomes one attachment element, in list order, with the
			// entry as its href.
			String[] attachments = getAttch(attch);
									
			for (int i=0; attachments != null && i<attachments.length; i++)
			{
				org.w3c.dom.Element attachment = document.createElement(ATTCH_ELEMENT);
	    		attachment.setAttributeNode(document.createAttribute(HREF_ATTR));
	    		String value = attachments[i];
	    		attachment.setAttribute(HREF_ATTR, value);
	    		node.appendChild(attachment);
			}
		}
		
		// defects are separated by "||", their fields by "|"
		if (hnode.getAttribute(DEFECT_ATTR) !=null && hnode.getAttribute(DEFECT_ATTR).toString().trim().length()>0)
		{
			// The cast needs the stored value to be a String, whereas the other attributes are
			// read with toString.
			String prop = (String)hnode.getAttribute(DEFECT_ATTR);	
			// split drops trailing empty strings, so "InternalID|7|VisibleID|DB7||" yields one defect;
			// empty entries between separators still create empty defect elements.
			String[] props= prop.split("\\|\\|");
							
			for (int i=0; props != null && i<props.length; i++)
			{
				org.w3c.dom.Element defect = document.createElement(DEFECT_ELEMENT);
				// Each defect part is parsed into ID, label, type and uri attributes; a part with
				// no recognised field names gives a defect element with no attributes.
				attachAttrOfDefect (defect, props[i],document);
				node.appendChild(defect);
			}
		}
		
		// Properties come after all the dedicated elements and before the child nodes' elements.
		exportProperties(hnode,node, document);		
				
		List<IHierarchyNode> children = hnode.getChildren();
		// Children are visited in list order, and each becomes an element nested under node; a
		// null child list ends the recursion like an empty one.
		for(int i=0; children != null && i<children.size(); i++)
		{
			IHierarchyNode child = children.get(i);
			doExportNode(child, document, node);
		}
	}
	
	
private void saveDoc(Document document, String outputFilePath) throws Exception
{
	
	Assert.Validate (document != null);
	Assert.Validate (outputFilePath != null);
	
	
	// try-with-resources closes the stream even when transform throws. The file is created or
	// truncated when the stream opens, so a failed transform can leave it empty or partly written.
	try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
		DOMSource source = new DOMSource(document);
		StreamResult result = new StreamResult(out);

		javax.xml.transform.TransformerFactory transfactory = TransformerFactory.newInstance();
		// A Transformer from newTransformer with no stylesheet copies the DOM unchanged into the
		// stream.
		javax.xml.transform.Transformer trans = transfactory.newTransformer();
		trans.transform(source,result);
		
	} catch (Exception e) {
		throw e;
	}	
}


private String[] getAttch(String attch) {
	Assert.Validate (attch != null);
	String[] attachments = new String[10];
	// split(",") keeps blanks and drops only trailing empty strings. "a.txt, b.txt," gives "a.txt"
	// and " b.txt" with its leading space, while "a,,b" gives three entries, the middle one empty.
	attachments = attch.split(",");
	return attachments;
}


private void exportProperties( IHierarchyNode hnode, org.w3c.dom.Element node,Document document)
{
	
	Assert.Validate (hnode != null);
	Assert.Validate (node != null);
	
	// The attributes come as a Properties table whose key order is unspecified, so the order of
	// property elements can differ between nodes and between runs.
	Properties attr = hnode.getAllAttributes();
	
	Enumeration<Object> keys = attr.keys();
	String attrName = new String ();
	
	while (keys.hasMoreElements()) {
		// Keys are cast to String, so a non-String key throws ClassCastException.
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
		}
	}	
}

private Boolean ifProperty(String attr) {
	Assert.Validate (attr != null);
	// The comparison ignores case, so a key such as Text or SCOPE is also kept out of the property
	// elements.
	if (attr.equalsIgnoreCase("NodeName") || attr.equalsIgnoreCase(DISP_NAME_ATTR) || attr.equalsIgnoreCase(TEXT_ATTR)
			|| attr.equalsIgnoreCase(RESULT_ATTR) || attr.equalsIgnoreCase(ATTCH_ATTR) || attr.equalsIgnoreCase(TYPE_ATTR)
			||attr.equalsIgnoreCase(PATH_ATTR) || attr.equalsIgnoreCase(SCRIPT_FILE_ATTR) || attr.equalsIgnoreCase(VERDICT_ATTR)
			||attr.equalsIgnoreCase(START_TIME_ATTR) || attr.equalsIgnoreCase(STOP_TIME_ATTR) || attr.equalsIgnoreCase(TIME_STAMP_ATTR)
			||attr.equalsIgnoreCase(SCOPE_ATTR) || attr.equalsIgnoreCase(DEFECT_ATTR) || attr.equalsIgnoreCase(DEFECT_TYPE))			
	{
		
		return false;
	}
	return true;
}


/**
 * Fields alternate name|value, e.g. "Provider|P|DBLoc|DB|Artifact|Defect|InternalID|42|VisibleID|DB42"
 * sets ID="42", label="DB42", type="Defect" and uri="DB"; the Provider value is skipped, and the
 * name match ignores case.
 */
private void attachAttrOfDefect(org.w3c.dom.Element defect, String prop, Document document) {
	
	// split drops a trailing separator, so "InternalID|" yields one field; the loop below then
	// never runs and no ID attribute is set.
	String[] props= 	prop.split("\\|");	
	
	// A field name is read only if a value follows it, and its value is skipped.
	for (int i=0; props != null && i<props.length-1; i++)
	{

		// If a field name repeats, the later value overwrites the earlier one on the same
		// attribute.
		if (props[i].equalsIgnoreCase(DEFECT_INTERNAL_ID_KEY))
		{
			defect.setAttributeNode(document.createAttribute(DEFECT_ID));
			String value = props[++i];
			defect.setAttribute(DEFECT_ID,value);
		}
		else if (props[i].equalsIgnoreCase(DEFECT_VISIBLE_ID_KEY))
		{
			defect.setAttributeNode(document.createAttribute(DEFECT_LABEL));
			String value = props[++i];
			defect.setAttribute(DEFECT_LABEL,value);
		}
		else if (props[i].equalsIgnoreCase(DEFECT_ARTIFACT_KEY))
		{

			defect.setAttributeNode(document.createAttribute(DEFECT_TYPE));
			String value = props[++i];
			defect.setAttribute(DEFECT_TYPE,value);
		}
		else if (props[i].equalsIgnoreCase(DEFECT_DBLOC_KEY))
		{
			defect.setAttributeNode(document.createAttribute(DEFECT_URI));
			String value = props[++i];
			defect.setAttribute(DEFECT_URI,value);
		}
	}
}
}
