/* Part of the stand-in for the native importer library RTMTImportImpl. */
package stubs.rtmtimportimpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/** Reads .xls and .doc files into test cases. */
final class Documents {
	private Documents() {
	}

	/**
	 * One test case per sheet, named after it; one child per row that is not all empty: name,
	 * description and "#"-joined attachments in columns A-C, or, with typeColumn, the type word
	 * ("Step", "VP", "Block") in A and the rest in B-D.
	 */
	static List<Item> readSheets(File file, boolean typeColumn) throws IOException {
		List<Item> roots = new ArrayList<>();
		DataFormatter formatter = new DataFormatter();
		try (InputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
			for (Sheet sheet : book) {
				Item testCase = new Item(Item.TESTCASE, sheet.getSheetName(), null, null);
				for (Row row : sheet) {
					boolean empty = true;
					for (Cell cell : row)
						empty &= formatter.formatCellValue(cell).isBlank();
					if (empty)
						continue;
					int first = typeColumn ? 1 : 0;
					int type = typeColumn ? type(text(formatter, row, 0)) : Item.STEP;
					testCase.children.add(new Item(type, text(formatter, row, first), text(formatter, row, first + 1),
							text(formatter, row, first + 2)));
				}
				roots.add(testCase);
			}
		}
		return roots;
	}

	private static String text(DataFormatter formatter, Row row, int column) {
		return formatter.formatCellValue(row.getCell(column));
	}

	private static int type(String word) {
		if (word.equalsIgnoreCase("VP"))
			return Item.VP;
		return word.equalsIgnoreCase("Block") ? Item.BLOCK : Item.STEP;
	}

	/** One test case named after the file, with one step per non-empty paragraph of the main text. */
	static List<Item> readParagraphs(File file) throws IOException {
		try (InputStream in = new FileInputStream(file); HWPFDocument document = new HWPFDocument(in)) {
			Item testCase = new Item(Item.TESTCASE, file.getName().replaceFirst("\\.[^.]*$", ""), null, null);
			Range range = document.getRange();
			for (int i = 0; i < range.numParagraphs(); i++) {
				String text = range.getParagraph(i).text();
				if (text.endsWith("\r"))
					text = text.substring(0, text.length() - 1);
				if (!text.isBlank())
					testCase.children.add(new Item(Item.STEP, text, null, null));
			}
			return List.of(testCase);
		}
	}
}
