/*
 * Writes a small two-sheet .xls workbook once with Apache POI and reads it back through
 * ExcelFinishAction, in the order the import wizard uses. That order is validate, initialize with
 * the settings, iterate the documents, check the last error, then destroy. The settings FileSource
 * and first_column_as_step_type decide which files are read and whether column A holds the step
 * type.
 */
package com.ibm.rational.test.mt.importer.config.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.rational.test.mt.importer.interfaces.IMTAImportNode;
import com.ibm.rational.test.mt.importer.interfaces.MTAImportSourceConfigSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelImportTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Shared by all tests; writeWorkbook writes it once into the class-wide temporary folder.
	 */
	private static File login;

	@BeforeClass
	public static void writeWorkbook() throws Exception {
		login = new File(tmp.getRoot(), "login.xls");
		try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(login)) {
			Sheet sheet = book.createSheet("Login");
			row(sheet, 0, "Step", "Open the login page", "Use the test account");
			// An empty row, which does not appear among the imported nodes.
			row(sheet, 1, "");
			// The empty description cell is read back as null, and # separates the two
			// attachments.
			row(sheet, 2, "VP", "Login form shown", "", "shot1.png#shot2.png");
			row(sheet, 3, "Block", "Enter credentials");
			// A second sheet becomes a second test case, chained from the first.
			row(book.createSheet("Logout"), 0, "Step", "Click Logout");
			book.write(out);
		}
	}

	private static void row(Sheet sheet, int index, String... cells) {
		Row row = sheet.createRow(index);
		for (int i = 0; i < cells.length; i++)
			row.createCell(i).setCellValue(cells[i]);
	}

	/**
	 * Fails the test unless the source validates and initializes.
	 */
	private static ExcelFinishAction open(String files, String typeColumn) {
		ExcelFinishAction action = new ExcelFinishAction();
		assertNull(action.validateImportSource());
		MTAImportSourceConfigSettings settings = new MTAImportSourceConfigSettings();
		// FileSource takes a comma-separated list of paths, as the missing-file test shows.
		settings.setProperty("FileSource", files);
		settings.setProperty("first_column_as_step_type", typeColumn);
		assertTrue(action.initialize(settings));
		return action;
	}

	/** type|name|description|attachments of each child, read before the iterator moves on. */
	private static List<String> children(IMTAImportNode node) {
		List<String> children = new ArrayList<>();
		// Each child is read inside the loop, before it.next() moves on.
		for (Iterator it = node.getChildNodes(); it.hasNext();) {
			IMTAImportNode child = (IMTAImportNode) it.next();
			children.add(child.getType() + "|" + child.getName() + "|" + child.getDescription() + "|" + Arrays.toString(child.getAttachments()));
		}
		return children;
	}

	@Test
	public void eachSheetIsATestCaseAndEachRowANodeOfTheTypeInTheFirstColumn() {
		ExcelFinishAction action = open(login.getAbsolutePath(), "true");
		Iterator documents = action.getDocuments();
		assertTrue(documents.hasNext());
		IMTAImportNode root = (IMTAImportNode) documents.next();
		assertEquals(login.getAbsolutePath(), action.getCurrentDocumentPath());
		// With the option on, a sheet is type 8 and Step, VP and Block rows are types 1, 2 and 4;
		// the empty row yields no node.
		assertEquals(8, root.getType());
		assertEquals("Login", root.getName());
		assertEquals(List.of("1|Open the login page|Use the test account|[]", "2|Login form shown|null|[shot1.png, shot2.png]",
				"4|Enter credentials|null|[]"), children(root));
		// The next sheet is reached through getNext of the first, not through the document
		// iterator, which has no more after this one workbook.
		IMTAImportNode logout = root.getNext();
		assertEquals(8, logout.getType());
		assertEquals("Logout", logout.getName());
		assertEquals(List.of("1|Click Logout|null|[]"), children(logout));
		assertNull(logout.getNext());
		assertFalse(documents.hasNext());
		// Called twice to show that hasNext stays false and does not advance.
		assertFalse(documents.hasNext());
		assertNull(action.getLastError());
		assertTrue(action.destroy());
	}

	@Test
	public void withoutTheOptionEveryRowIsAStepNamedByColumnA() {
		// An empty option value turns the type column off.
		ExcelFinishAction action = open(login.getAbsolutePath(), "");
		Iterator documents = action.getDocuments();
		assertTrue(documents.hasNext());
		List<String> children = children((IMTAImportNode) documents.next());
		// The columns shift: A becomes the name, B the description and C an attachment, and every
		// row is a step.
		assertEquals("1|Step|Open the login page|[Use the test account]", children.get(0));
		assertTrue(children.toString(), children.stream().allMatch(child -> child.startsWith("1|")));
		action.destroy();
	}

	@Test
	public void aMissingFileIsSkippedAndNamedInTheLastError() {
		File missing = new File(tmp.getRoot(), "missing.xls");
		// The missing file comes first. It is skipped, the workbook after it is still read, and
		// the last error names it.
		ExcelFinishAction action = open(missing + "," + login, "true");
		Iterator documents = action.getDocuments();
		assertTrue(documents.hasNext());
		documents.next();
		assertEquals(login.getAbsolutePath(), action.getCurrentDocumentPath());
		assertFalse(documents.hasNext());
		assertTrue(action.getLastError(), action.getLastError().contains("missing.xls"));
		action.destroy();
	}
}
