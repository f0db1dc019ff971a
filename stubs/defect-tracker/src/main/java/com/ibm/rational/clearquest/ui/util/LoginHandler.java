/*
 * Stand-in for the defect-tracking client and server: the login to a database of the store. It remembers the current
 * login (database and login name).
 */
package com.ibm.rational.clearquest.ui.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LoginHandler {
	private static ProviderLocation current;

	/**
	 * Logs in to the database (location) of the provider; asks for the login name only when the given
	 * one is empty. Null for an unknown provider or location, or when the user cancels.
	 */
	public static ProviderLocation login(String provider, String location, String loginName) {
		if (!ProviderLocation.PROVIDER.equals(provider) || !ProviderLocation.databases().contains(location))
			return null;
		if (loginName == null || loginName.isEmpty())
			return ask(null, location);
		return current = new ProviderLocation(location, loginName);
	}

	/** The current login; when there is none yet, asks for one (null when the user cancels). */
	public static ProviderLocation current(Shell shell) {
		return current != null ? current : ask(shell, null);
	}

	/**
	 * Asks for the login name and, when location is null, the database; the answer becomes the
	 * current login. Null when the user cancels.
	 */
	public static ProviderLocation ask(Shell shell, String location) {
		LoginDialog dialog = new LoginDialog(shell, location);
		if (dialog.open() != Window.OK)
			return null;
		return current = new ProviderLocation(dialog.database, dialog.loginName);
	}

	private static class LoginDialog extends Dialog {
		private String database;
		private String loginName;
		private Combo databases;
		private Text name;

		LoginDialog(Shell shell, String database) {
			super(shell);
			this.database = database;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText("Defect Tracker Login");
		}

		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			area.setLayout(new GridLayout(2, false));
			new Label(area, SWT.NONE).setText("Database:");
			databases = new Combo(area, SWT.READ_ONLY);
			List<String> names = database == null ? ProviderLocation.databases() : List.of(database);
			databases.setItems(names.toArray(new String[0]));
			databases.select(0);
			new Label(area, SWT.NONE).setText("Login name:");
			name = new Text(area, SWT.BORDER);
			name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			return area;
		}

		protected void okPressed() {
			database = databases.getText();
			loginName = name.getText();
			super.okPressed();
		}
	}
}
