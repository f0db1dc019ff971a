/*
 * Holds the single list of servers instrumented on this machine and mirrors it in an XML file
 * under RPA_WB_HOME. The first getInstance call loads that file and hangs the loaded servers under
 * a host node in the tree model. addServer and removeServer change the list and rewrite the whole
 * file straight away. readRegistry and writeRegistry are static so that a record read from another
 * source, such as a remote host's output, can go through the same XML form.
 */
package com.ibm.rpa.asi.cmdline;

import com.ibm.rpa.asi.RPAInstrumentPlugin;
import com.ibm.rpa.asi.registry.Registry;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.util.NetUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps the record of the servers instrumented on this machine, in
 * RPA_WB_HOME/config/InstrumentationRegistry.xml.
 */
public class InstrumentManager
{
	/**
	 * This is public and not final, and getRegistryFile reads it on every load or save, so
	 * changing it moves the record file for later calls.
	 */
	public static String RPA_WB_HOME = RPAInstrumentPlugin.RPA_HOME_DIRECTORY;

	private static final String REGISTRY_FILE = "config/InstrumentationRegistry.xml"; //$NON-NLS-1$
	private static final String ROOT = "InstrumentationRegistry"; //$NON-NLS-1$
	private static InstrumentManager _instance;

	/**
	 * The in-memory record. Each add or remove is followed by save, so the file matches this list
	 * after every change.
	 */
	private ArrayList<ApplicationServerElement> _servers = new ArrayList<ApplicationServerElement>();

	/**
	 * The first call loads the record (a missing file means no servers) and puts this machine's
	 * host, holding the recorded servers, into the tree model.
	 */
	public static synchronized InstrumentManager getInstance()
	{
		if (_instance == null)
		{
			// The instance is assigned before load runs, so a getInstance call made during loading
			// returns this same object instead of creating another one.
			_instance = new InstrumentManager();
			_instance.load();
		}
		return _instance;
	}

	private File getRegistryFile()
	{
		return new File(RPA_WB_HOME, REGISTRY_FILE);
	}

	private void load()
	{
		File file = getRegistryFile();
		// A missing file leaves the list empty. A read or parse failure is only printed, so the
		// list keeps its empty start value.
		if (file.exists())
		{
			try (InputStream in = new FileInputStream(file))
			{
				_servers = readRegistry(in);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// With no servers, no host node is added, so an empty record shows nothing in the tree.
		if (!_servers.isEmpty())
		{
			TreeHostElement host = new TreeHostElement(NetUtil.getFullHostname(null));
			for (ApplicationServerElement server : _servers)
			{
				server.setParentHost(host);
				host.addChild(server);
			}
			TreeInstrumentModel.getInstance().addHost(host, false);
		}
	}

	private void save()
	{
		File file = getRegistryFile();
		// Creates the config directory on the first save. The stream then replaces the whole file
		// with the current list.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file))
		{
			writeRegistry(_servers, out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the recorded element equal to server, or null.
	 */
	public ApplicationServerElement serverExists(ApplicationServerElement server)
	{
		for (ApplicationServerElement e : _servers)
		{
			// The argument's static type is ApplicationServerElement, so this calls the abstract
			// equals(ApplicationServerElement) overload and not Object.equals.
			if (e.equals(server))
				return e;
		}
		return null;
	}

	public ApplicationServerElement[] getInstrumentedServers()
	{
		// Returns a new array, so callers can't change the list through it, although the elements
		// are shared.
		return _servers.toArray(new ApplicationServerElement[_servers.size()]);
	}

	public void addServer(ApplicationServerElement server)
	{
		_servers.add(server);
		save();
	}

	public void removeServer(ApplicationServerElement server)
	{
		// Removes every entry that is the same object or equal by the type's own equals, so
		// duplicates go too.
		_servers.removeIf(e -> e == server || e.equals(server));
		save();
	}

	/**
	 * Reads a record: each element child of the root is offered to fresh instances of the server
	 * types until one accepts it.
	 */
	public static ArrayList<ApplicationServerElement> readRegistry(InputStream in) throws Exception
	{
		ArrayList<ApplicationServerElement> servers = new ArrayList<ApplicationServerElement>();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList nodes = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			// Text nodes such as indentation whitespace are skipped.
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			// getServerTypes makes fresh instances on each call, so each accepted node gets its
			// own object. The first type that accepts a node wins, and a node no type accepts is
			// dropped.
			for (ApplicationServerElement type : Registry.getServerTypes())
			{
				if (type.processRegistryNode(node))
				{
					servers.add(type);
					break;
				}
			}
		}
		return servers;
	}

	public static void writeRegistry(List<ApplicationServerElement> servers, OutputStream out) throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement(ROOT);
		doc.appendChild(root);
		for (ApplicationServerElement server : servers)
			server.produceXmlElement(doc, root);
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		transformer.transform(new DOMSource(doc), new StreamResult(out));
	}
}
