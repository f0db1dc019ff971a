package com.ibm.rpa.asi.stubs;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.ui.elements.AbstractOptionsUI;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Stand-in for the outside server-type plug-ins: the options panel of the folder server type (a
 * name and a home folder).
 */
public class FolderOptionsUI extends AbstractOptionsUI
{
	private final FolderServerElement _type = new FolderServerElement();

	@Override
	public Control createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		_name = (Text) createTextField(composite, _type.getInstrumentMessagesString("option.name"), false)[1]; //$NON-NLS-1$
		Control[] home = createTextFieldWithBrowse(composite, _type.getInstrumentMessagesString("option.home"), "serverhome", //$NON-NLS-1$ //$NON-NLS-2$
			_type.getInstrumentMessagesString("option.browse"), false, false); //$NON-NLS-1$
		_path = (Text) home[1];
		_pathBrowseButton = (Button) home[2];
		_control = composite;
		return composite;
	}

	@Override
	public String isValid()
	{
		if (!isComplete())
			return EMPTYFIELD;
		File home = new File(_path.getText().trim());
		if (!home.isDirectory())
			return new RPAInstrumentMessages().getString("dialog.error.0"); //$NON-NLS-1$
		if (!new File(home, "conf/server.properties").isFile()) //$NON-NLS-1$
			return new RPAInstrumentMessages().getString("dialog.error.1"); //$NON-NLS-1$
		return null;
	}

	@Override
	public boolean isComplete()
	{
		return _name.getText().trim().length() > 0 && _path.getText().trim().length() > 0;
	}

	@Override
	public ApplicationServerElement getServerInfo()
	{
		FolderServerElement server = new FolderServerElement();
		server.setServerName(_name.getText().trim());
		server.setPath(_path.getText().trim());
		return server;
	}

	@Override
	public void setServerInfo(ApplicationServerElement serverInfo)
	{
		_name.setText(serverInfo.getServerName());
		_path.setText(serverInfo.getPath());
	}
}
