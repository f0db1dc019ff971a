/*
 * Builds and reads the input part of an import configuration page: a drop-down of data store
 * paths, a login field and a masked password field. createInputFilesPart lays out the widgets and,
 * on Windows only, fills the drop-down from a registry value through AddDataStorePaths. Edits to
 * the path and login call updateStatus. addConfigProperties copies the three field values into the
 * settings under fixed keys. getSourceFiles hands the result of getConfigSettings to an import
 * source and collects the path of each document it lists. createInputFilesPart must run before
 * addConfigProperties or validateInputFiles, which read the widgets it creates.
 */
package com.ibm.rational.test.mt.importer.config.mta;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSource;
import com.ibm.rational.test.mt.importer.interfaces.IMTAImportSourceConfigSettings;
import com.ibm.rational.test.mt.wizards.importer.pages.ImportFileConfigPage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Import configuration page that collects a data store path, a login and a password; on Windows the
 * path list is filled from the Windows registry.
 */
public class MTAFileConfigPage extends ImportFileConfigPage {

	/**
	 * Holds the registry paths and also accepts typed entries; its text becomes the ProjectPath
	 * property.
	 */
	private Combo fileListCombo;
	private Text  userNameText;
	private Text  passwdText;
	
	/**
	 * Subkey opened under the HKEY_USERS root; the value named by REGKEY_DATALIST is read from it.
	 */
	private final String  REGKEY_PROJECTLIST = ".DEFAULT\\Software\\Rational Software\\Rational Administrator\\ProjectList";
	private final String  REGKEY_DATALIST = "Data List";
	/**
	 * Root key handle passed to RegOpenKeyEx; the int is negative, so the (long) cast at the call
	 * sign-extends it.
	 */
	private int HKEY_USERS  =    0x80000003;
	
	//
	//  Constructor for MTAFileConfigPage.
	//
	public MTAFileConfigPage()
	{
		// Fills inherited fields for the page description and the context help id.
		wizardPageDescription = Message.fmt("mta.config.page.description");
		CSHELPID="com.ibm.rational.test.mt.TestManagerImportConfigPg";
	}
	
     /**
      * UI creation for the input (source) file.
      * @param parent parent composite.
      */
    protected void createInputFilesPart(Composite parent) {
    	
    	// The two-column grid pairs each label with its field, giving three rows: path, login,
    	// password.
    	Composite container = new Composite(parent, SWT.NONE);
    	container.setLayoutData(new GridData(GridData.FILL_BOTH));
    	GridLayout layout = new GridLayout();
    	container.setLayout(layout);
    	layout.numColumns = 2;
    	layout.verticalSpacing = 9;
    	
    	// Label for project location
    	Label label = new Label(container, SWT.NULL);
    	label.setText(Message.fmt("mta.config.page.datastorepath.label"));
    	GridData gd = new GridData();
    	gd.horizontalAlignment = GridData.BEGINNING;
    	gd.widthHint = 25;
    	
    	// MTA Project Location combo box
    	fileListCombo = new Combo(container,SWT.DROP_DOWN|SWT.BORDER);
    	gd = new GridData(GridData.FILL_HORIZONTAL);
    	Point pt = parent.getSize();
    	// Sizes the combo from the parent's current width divided by 1.8, so a 540-pixel parent
    	// gives a 300-pixel hint; a parent not yet sized gives 0.
    	gd.widthHint = (int)(pt.x/1.80f);
    	fileListCombo.setLayoutData(gd);
    	// Path and login edits re-run updateStatus; the password field has no such listener.
    	fileListCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateStatus();
            }
        });

    	Label lblUserName = new Label(container, SWT.NULL);
    	lblUserName.setText(Message.fmt("mta.config.page.login"));
    	
    	userNameText = new Text(container, SWT.SINGLE|SWT.BORDER);
    	gd = new GridData(GridData.FILL_HORIZONTAL);
    	userNameText.setLayoutData(gd);
    	userNameText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateStatus();
            }
        });
    	
    	Label lblPasswd = new Label(container, SWT.NULL);
    	lblPasswd.setText(Message.fmt("mta.config.page.password"));
    	
    	passwdText = new Text(container, SWT.SINGLE|SWT.BORDER);
    	// Masks only the display; getText still returns the typed password for
    	// addConfigProperties.
    	passwdText.setEchoChar('*');
    	gd = new GridData(GridData.FILL_HORIZONTAL);
    	passwdText.setLayoutData(gd);

    	// Runs after the combo is created, since it adds items to it.
    	AddDataStorePaths();

    }
    
    /**
     * Stores the current widget text under ProjectPath, UserName and Password; empty fields are
     * stored as empty strings.
     */
    public void addConfigProperties(IMTAImportSourceConfigSettings cfgSettings)
    {
        String fileName = fileListCombo.getText();
        cfgSettings.setProperty(
        		 "ProjectPath", 
        		 fileName);
        
        cfgSettings.setProperty(
      		 "UserName", 
      		 userNameText.getText());
        
        cfgSettings.setProperty(
     		 "Password", 
     		 passwdText.getText());
    }
        
	/**
	 * Returns null when the source fails to initialize with the current settings, otherwise an
	 * array, possibly empty, with one path per document. Each next() call moves the source's
	 * current document, so getCurrentDocumentPath is read right after it.
	 */
	protected String[] getSourceFiles(IMTAImportSource importSource) {
		if (importSource.initialize(getConfigSettings())) {
			ArrayList sourceFiles = new ArrayList();
			Iterator     documents;
			documents = importSource.getDocuments();
			while (documents.hasNext()) {
				documents.next();
		        sourceFiles.add(importSource.getCurrentDocumentPath());
		    }
		    return (String[])sourceFiles.toArray(new String[sourceFiles.size()]);
		}
		else {
			return null;
		}
	}
	
    /**
     * Returns the message for the first failing check, data store path before login, or null when
     * both are filled; the password may be empty.
     */
    protected String validateInputFiles() 
    {
        String fileName = fileListCombo.getText();
        if (fileName.length() == 0) {
            return Message.fmt("mta.config.page.error.specifydatastore");
        }
        
        String login = userNameText.getText();
        if (login.length() == 0)
        {
        	return Message.fmt("mta.config.page.error.nousername");
        }
                
        return null;
    }
    
	private void AddDataStorePaths()
	{
		// Off Windows the registry classes are absent, so no paths are added.
		if (!"win32".equals(SWT.getPlatform()))
			return;
		try {
			// OS and TCHAR are in the Windows SWT fragment only, so they are reached by reflection.
			Class os = Class.forName("org.eclipse.swt.internal.win32.OS");
			Class tchar = Class.forName("org.eclipse.swt.internal.win32.TCHAR");
			Constructor newTchar = tchar.getConstructor(int.class, String.class, boolean.class);
			Object key = newTchar.newInstance(0, REGKEY_PROJECTLIST, true);
			// Receives the opened key handle; it starts at 0, and only a nonzero handle is closed
			// at the end.
			long[] phkResult = new long[1];
			// A return code of 0 means success; KEY_READ is read from OS at run time.
			int rc = (Integer) os.getMethod("RegOpenKeyEx", long.class, tchar, int.class, int.class, long[].class)
					.invoke(null, (long) HKEY_USERS, key, 0, os.getField("KEY_READ").getInt(null), phkResult);
			
			if (rc == 0) {
				//Get data size
				String result = null;
				int[] lpcbData = new int[1];
				Object lpValueName = newTchar.newInstance(0, REGKEY_DATALIST, true);
				// With a null data buffer the call only reports the value's size, in bytes, into
				// lpcbData.
				rc = (Integer) os.getMethod("RegQueryValueEx", long.class, tchar, long.class, int[].class, int[].class, int[].class)
						.invoke(null, phkResult[0], lpValueName, 0L, null, null, lpcbData);
				if (rc == 0) {
					result = "";
					// Converts bytes to characters: a 40-byte value with 2-byte TCHARs gives a
					// 20-character buffer.
					int length = lpcbData[0] / tchar.getField("sizeof").getInt(null);
					if (length != 0) {
						// Read the NUL-separated list of data store paths
						Object lpData = tchar.getConstructor(int.class, int.class).newInstance(0, length);
						// Second call, with the sized buffer, fills lpData with the value text.
						if ((Integer) os.getMethod("RegQueryValueEx", long.class, tchar, long.class, int[].class, tchar, int[].class)
								.invoke(null, phkResult[0], lpValueName, 0L, null, lpData, lpcbData) == 0) {
							result = new String((char[]) tchar.getField("chars").get(lpData));
							// The value holds paths separated by NUL characters; the tokenizer
							// skips empty runs, so trailing NULs add no blank entries.
							StringTokenizer tokenizer = new StringTokenizer(result,"\0");
							while (tokenizer.hasMoreTokens()) {
								fileListCombo.add(tokenizer.nextToken());
							}
						}
					}
				}
			}
			// Closes the key whenever it was opened, even when a query failed.
			if (phkResult[0] != 0) os.getMethod("RegCloseKey", long.class).invoke(null, phkResult[0]);
		} catch (ReflectiveOperationException e) {
			// A registry failure leaves the combo unchanged.
		}
	}
    
}
