/*
 * Writes two spreadsheets into a temporary folder and publishes the folder as importers.folder. It
 * then starts the runtime with the IDE workbench application and runs ImportWizardPages in the
 * workbench, which imports those files and checks the scripts. The runtime is stopped once, after
 * the class.
 */
package devtools.runtime.importers;

import devtools.runtime.EclipseRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.AfterClass;
import org.junit.Test;

/** File > Import > Manual testing > Test scripts in the workbench, with the importer library from native/. */
public class ImportWizardTest {
	@Test
	public void theWizardListsTheSourcesAndImportsASpreadsheet() throws Throwable {
		File folder = Files.createTempDirectory("import").toFile();
		// login.xls gets two sheets, Login and Logout. The first cell of each row names the step
		// type; the VP row's fourth cell holds two attachment names joined by '#'.
		xls(new File(folder, "login.xls"), new String[][] { { "Login" }, { "Step", "Open the login page", "Use the test account" },
				{ "VP", "Login form shown", "", "shot1.png#shot2.png" }, { "Block", "Enter credentials" } },
				new String[][] { { "Logout" }, { "Step", "Click Logout" } });
		xls(new File(folder, "users.xls"), new String[][] { { "Users" }, { "Step", "Open the user list" } });
		System.setProperty("importers.folder", folder.getPath());
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		EclipseRuntime.runInWorkbench("devtools.runtime.importers.ImportWizardPages");
	}

	/** Writes a spreadsheet with a sheet per array: its name in the first row, then its rows. */
	private static void xls(File file, String[][]... sheets) throws Exception {
		// The stream is closed after the workbook is written, since both are resources of the same
		// try.
		try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			for (String[][] rows : sheets) {
				// rows[0][0] names the sheet and is not written as a row; array row i becomes
				// sheet row i-1. For example, {{"Users"},{"Step","Open the user list"}} gives
				// sheet Users with one row: Step, Open the user list.
				Sheet sheet = book.createSheet(rows[0][0]);
				for (int i = 1; i < rows.length; i++) {
					Row row = sheet.createRow(i - 1);
					for (int j = 0; j < rows[i].length; j++)
						row.createCell(j).setCellValue(rows[i][j]);
				}
			}
			book.write(out);
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
