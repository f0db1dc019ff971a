package devtools.runtime.importers;

import devtools.runtime.EclipseRuntime;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.Test;

/** File > Import > Manual testing > Test scripts in the workbench, with the importer library from native/. */
public class ImportWizardTest {
	@Test
	public void theWizardListsTheSourcesAndImportsASpreadsheet() throws Throwable {
		File xls = File.createTempFile("login", ".xls");
		xls.deleteOnExit();
		try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
			book.createSheet("Login").createRow(0).createCell(0).setCellValue("Open the login page");
			book.write(out);
		}
		System.setProperty("importers.xls", xls.getPath());
		EclipseRuntime.start("-application", "org.eclipse.ui.ide.workbench");
		EclipseRuntime.runInWorkbench("devtools.runtime.importers.ImportWizardPages");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
