/*
 * Builds a Word file in a temporary folder by inserting paragraphs into a bundled blank document,
 * then imports it through the Word finish action. The test checks the whole path.
 * validateImportSource comes first, then initialize with the FileSource setting, then
 * getDocuments, which yields one root node named after the file without its extension. That root
 * has one child per non-empty paragraph, and destroy is called at the end.
 */
package com.ibm.rational.test.mt.importer.config.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;
import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hwpf.HWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordImportTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aDocumentIsATestCaseWithAStepPerParagraph() throws Exception {
		// The file name "steps.doc" is what the root node's expected name "steps" comes from.
		File steps = new File(tmp.getRoot(), "steps.doc");
		try (InputStream blank = getClass().getResourceAsStream("/blank.doc"); HWPFDocument document = new HWPFDocument(blank);
				FileOutputStream out = new FileOutputStream(steps)) {
			// Each \r ends a paragraph, so this is four paragraphs with an empty second one. Only
			// three children are expected, so the empty paragraph yields no step.
			document.getRange().insertBefore("Open the application\r\rCheck the title\rClose it\r");
			document.write(out);
		}
		WordFinishAction action = new WordFinishAction();
		assertNull(action.validateImportSource());
		MTAImportSourceConfigSettings settings = new MTAImportSourceConfigSettings();
		settings.setProperty("FileSource", steps.getPath());
		assertTrue(action.initialize(settings));
		Iterator documents = action.getDocuments();
		assertTrue(documents.hasNext());
		IMTAImportNode root = (IMTAImportNode) documents.next();
		assertEquals(8, root.getType());
		assertEquals("steps", root.getName());
		List<String> names = new ArrayList<>();
		for (Iterator children = root.getChildNodes(); children.hasNext();) {
			IMTAImportNode child = (IMTAImportNode) children.next();
			assertEquals(1, child.getType());
			names.add(child.getName());
		}
		assertEquals(List.of("Open the application", "Check the title", "Close it"), names);
		// The single document has no sibling, so the iterator's root has no next node.
		assertNull(root.getNext());
		action.destroy();
	}
}
