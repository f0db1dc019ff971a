/*
 * Exercises the three XML export formatters by writing HierarchyNode trees to temporary files and
 * parsing the result back with the JDK DOM parser. describe flattens an element's children into
 * short strings, so one assertion checks both their order and their content. The tests cover the
 * script and log element layouts and the generic exporter's naming. They also check that failures
 * are thrown without leaving files open, and that null arguments fail before an existing file
 * changes.
 */
package com.ibm.rational.test.mt.assetexportformatter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import com.ibm.rational.test.mt.exporter.interfaces.IAssetExportFormatter;
import com.ibm.rational.test.mt.infrastructure.hierarchy.HierarchyNode;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExportersTest
{
	/**
	 * A fresh folder for each test, removed afterwards by the rule.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * pairs alternate attribute key and value, so an odd count fails on the missing value; a null
	 * parent leaves the node as a root.
	 */
	private static HierarchyNode node(HierarchyNode parent, String... pairs)
	{
		HierarchyNode n = new HierarchyNode();
		for (int i = 0; i < pairs.length; i += 2)
			n.setAttribute(pairs[i], pairs[i + 1]);
		if (parent != null)
			parent.addChild(n);
		return n;
	}

	/**
	 * Each call writes into a new empty temporary file and returns the parsed document element.
	 */
	private Element export(IAssetExportFormatter exporter, HierarchyNode root) throws Exception
	{
		File out = tmp.newFile();
		exporter.run(root, out.getPath());
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out).getDocumentElement();
	}

	private static List<Element> children(Element e)
	{
		List<Element> list = new ArrayList<Element>();
		// Only element children are kept; text nodes such as whitespace between them are skipped.
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	/** "tag", "tag=text", "tag@attr=value" or "property:name=value" for each child element. */
	private static List<String> describe(Element e)
	{
		List<String> list = new ArrayList<String>();
		for (Element c : children(e))
		{
			String s = c.getTagName();
			// The checks run in order, so an element with href is shown by it even when it is a
			// leaf; an element that has child elements shows only its tag, like step.
			if (c.hasAttribute("href"))
				s += "@href=" + c.getAttribute("href");
			else if (c.getTagName().equals("property"))
				s += ":" + c.getAttribute("name") + "=" + c.getTextContent();
			else if (c.getTagName().equals("defect"))
				s += ":" + c.getAttribute("ID") + "," + c.getAttribute("label") + "," + c.getAttribute("type") + "," + c.getAttribute("uri");
			else if (children(c).isEmpty())
				s += "=" + c.getTextContent();
			list.add(s);
		}
		return list;
	}

	@Test
	public void scriptExport() throws Exception
	{
		// No title, path or NodeName child appears in the asserted output. Type shows up as an
		// attribute instead.
		HierarchyNode root = node(null, "NodeName", "script", "Type", "script", "displayName", "Login", "title", new String(""),
				"description", "Checks login", "attachments", "a.txt,b.txt", "owner", "qa", "path", "/x/login.s");
		node(root, "NodeName", "step", "Type", "step", "displayName", "Open app");
		node(root, "NodeName", "step", "Type", "reuse", "link", "common.s", "displayName", "ignored");

		Element script = export(new ScriptXMLExporter(), root);
		assertEquals("script", script.getTagName());
		assertEquals("script", script.getAttribute("Type"));
		// The comma list a.txt,b.txt becomes two attachment elements, and the unknown key owner
		// becomes a property.
		assertEquals("[name=Login, description=Checks login, attachment@href=a.txt, attachment@href=b.txt, "
				+ "property:owner=qa, step, step]", describe(script).toString());
		// Indices 5 and 6 skip the five header elements that come before the two steps.
		List<Element> steps = children(script).subList(5, 7);
		assertEquals("step", steps.get(0).getAttribute("Type"));
		assertEquals("[name=Open app]", describe(steps.get(0)).toString());
		assertEquals("reuse", steps.get(1).getAttribute("Type"));
		// A reuse step holds only its link; its displayName is not written.
		assertEquals("[link@href=common.s]", describe(steps.get(1)).toString());
	}

	@Test
	public void logExportReadsStoredDefects() throws Exception
	{
		HierarchyNode root = node(null, "NodeName", "log", "scriptFile", "login.s", "verdict", "pass", "startTime", "t0",
				"stopTime", "t1", "displayName", "Login run");
		// The defect value holds entries split by |||, each a run of key|value pairs. InternalID
		// maps to ID, VisibleID to label, Artifact to type and DBLoc to uri. The third entry pairs
		// InternalID with DBLoc and VisibleID with Artifact, giving ID DBLoc and label Artifact.
		// The fourth ends in VisibleID with no value, giving ID 4 and an empty label. Scope is
		// written as statementScope.
		node(root, "NodeName", "event", "displayName", "Open app", "text", "opened", "statementType", "step", "Scope", "body",
				"result", "pass", "timestamp", "t2", "attachments", "shot.png", "owner", "qa", "defect",
				"Provider|P|DBLoc|TESTDB|Artifact|Defect|InternalID|1|VisibleID|TESTDB00000001|||"
				+ "Provider|P|DBLoc|TESTDB|Artifact|Defect|InternalID|2|VisibleID|TESTDB00000002|||InternalID|DBLoc|VisibleID|Artifact||"
				+ "InternalID|4|VisibleID");

		Element log = export(new LogXMLExporter(), root);
		assertEquals("[scriptFile@href=login.s, verdict=pass, startTime=t0, stopTime=t1, name=Login run, event]",
				describe(log).toString());
		assertEquals("[name=Open app, text=opened, statementType=step, statementScope=body, result=pass, timestamp=t2, "
				+ "attachment@href=shot.png, defect:1,TESTDB00000001,Defect,TESTDB, defect:2,TESTDB00000002,Defect,TESTDB, "
				+ "defect:DBLoc,Artifact,,, defect:4,,,, property:owner=qa]", describe(children(log).get(5)).toString());
	}

	@Test
	public void genericExportTextChildAndNameKey() throws Exception
	{
		// The name attribute supplies the tag, so version is the only attribute left on project.
		HierarchyNode root = node(null, "name", "project", "version", "1");
		HierarchyNode file = node(root, "name", "file", "path", "a");
		// A node named text becomes its parent's text content rather than an element, as the final
		// count of a single element child confirms.
		node(file, new String("name"), new String("text"), "value", "hello");

		Element project = export(new XMLExporter(), root);
		assertEquals("project", project.getTagName());
		assertEquals(1, project.getAttributes().getLength());
		assertEquals("1", project.getAttribute("version"));
		Element f = children(project).get(0);
		assertEquals("file", f.getTagName());
		assertEquals(1, f.getAttributes().getLength());
		assertEquals("a", f.getAttribute("path"));
		assertEquals("hello", f.getTextContent());
		assertEquals(1, children(project).size() + children(f).size());
	}

	@Test
	public void failuresAreThrownAndTheOutputFileIsClosed() throws Exception
	{
		HierarchyNode root = node(null, "NodeName", "x", "name", "x");
		// A tag containing a space is not a legal XML name, so building the document throws
		// DOMException.
		HierarchyNode badName = node(null, "NodeName", "a b", "name", "a b");
		IAssetExportFormatter[] exporters = { new ScriptXMLExporter(), new LogXMLExporter(), new XMLExporter() };
		for (IAssetExportFormatter exporter : exporters)
		{
			String file = tmp.newFile().getPath();
			assertThrows(DOMException.class, () -> exporter.run(badName, file));
			// The path runs through a regular file, so opening it fails with
			// FileNotFoundException.
			assertThrows(FileNotFoundException.class, () -> exporter.run(root, file + "/missing/out.xml"));
			// A normal export after the failures shows that the exporter still works.
			export(exporter, root);
		}
		// On Linux, /proc/self/fd lists this process's open descriptors. The count must match
		// after three more exports, so a successful export leaves none open.
		String[] open = new File("/proc/self/fd").list();
		for (IAssetExportFormatter exporter : exporters)
			export(exporter, root);
		assertEquals(open.length, new File("/proc/self/fd").list().length);
	}

	@Test
	public void invalidArgumentsStopBeforeAnyFileIsTouched() throws Exception
	{
		File existing = tmp.newFile();
		// The file gets known content so the test can show that the failed run left it alone.
		Files.writeString(existing.toPath(), "old");
		try
		{
			// A null root with LogXMLExporter must throw IllegalStateException before the file is
			// opened, as the unchanged content shows.
			new LogXMLExporter().run(null, existing.getPath());
			fail();
		}
		catch (IllegalStateException expected)
		{
		}
		assertEquals("old", Files.readString(existing.toPath()));

		HierarchyNode root = node(null, "NodeName", "x", "name", "x");
		for (IAssetExportFormatter exporter : new IAssetExportFormatter[] { new ScriptXMLExporter(), new LogXMLExporter(), new XMLExporter() })
		{
			try
			{
				// Each exporter must reject a null output path with IllegalStateException; fail
				// names the exporter that did not.
				exporter.run(root, null);
				fail(exporter.getClass().getName());
			}
			catch (IllegalStateException expected)
			{
			}
		}
	}
}
