package com.ibm.rpa.asi.ui.elements;

import com.ibm.rpa.asi.RPAInstrumentPlugin;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * The abstract options user interface. The class contains many methods for creating automatically 
 * create UI components.
 */
public abstract class AbstractOptionsUI extends AbstractUI {
	protected final static int BUTTON_WIDTH = 70;
	protected Text _name;
	protected Text _path;
	
	protected Button _pathBrowseButton;
	
	public final static String EMPTYFIELD = "emptyfield";
	
	/**
	 * Create a Text field with a label. Surround with a Composite.
	 * 
	 * @return Control[], Label will be first
	 */
	protected Control[] createTextField(Composite parent, String label, boolean indent, int style)
	{
		Composite comp;
		GridLayout layout;
		
		comp = new Composite(parent, SWT.NONE);
		// One column for the label alone, or two when a hidden spacer widget is placed before it
		// for indentation.
		layout = new GridLayout(indent ? 2 : 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		comp.setLayout(layout);
		
		if(indent)
		{
			// TEMP tab kludge.  Make 2 columns wide.
			Button spaceWidgetKludge = new Button(comp, SWT.RADIO);
			spaceWidgetKludge.setLayoutData(new GridData());
			spaceWidgetKludge.setVisible(false);
		}
		
		Label textLabel = new Label(comp, SWT.NONE);
		textLabel.setLayoutData(new GridData());
		textLabel.setText(label);
		
		// The text field is added to parent, not to comp, so parent's layout places it in the
		// column after the label composite; callers need parent laid out with at least two columns
		// for label and field to share a row.
		final Text text = new Text(parent, SWT.BORDER | style);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event e) {
				uiChanged();
			}	
		});
	
		return new Control[]{ textLabel, text };
	}
	
	
	/**
	 * Create radio buttons. Surround with a Composite. Return Controls in order, left to right.
	 * 
	 * @return Control[], Label will be first
	 */
	protected Control[] createRadioButtons(Composite parent, String label, String[] radioButtonLabels, boolean indent)
	{
		Control[] control = new Control[radioButtonLabels.length * 2];
		
		Composite comp;
		GridLayout layout;
		
		comp = new Composite(parent, SWT.NONE);
		layout = new GridLayout(indent ? 2 : 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		comp.setLayout(layout);
		
		if(indent)
		{
			// TEMP kludge.  Make 2 columns wide.
			Button spaceWidgetKludge = new Button(comp, SWT.RADIO);
			spaceWidgetKludge.setLayoutData(new GridData());
			spaceWidgetKludge.setVisible(false);
		}
		
		Label textLabel = new Label(comp, SWT.NONE);
		textLabel.setLayoutData(new GridData());
		textLabel.setText(label);
		
		control[0] = textLabel;
		// Slots 1 to length-1 hold invisible spacers, so the returned array has the label, then
		// spacers, then the radio buttons from index length onward. With three labels: index 0
		// label, 1-2 spacers, 3-5 buttons.
		for(int spacerCounter = 1; spacerCounter < radioButtonLabels.length; spacerCounter++)
		{
			// Invisible spacer below the label
			Button spaceWidgetKludge = new Button(comp, SWT.NONE);
			spaceWidgetKludge.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			spaceWidgetKludge.setVisible(false);	
			control[spacerCounter] = spaceWidgetKludge;
		}
	
		 // Second composite holds all radio buttons stacked in one column so they sit to the right
		 // of the label composite in parent's grid.
		 comp = new Composite(parent, SWT.NONE);
		 layout = new GridLayout(1, false);
		 layout.marginWidth = 0;
		 layout.marginHeight = 0;
		 comp.setLayout(layout);
		 comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		for(int labelCounter = radioButtonLabels.length; labelCounter < radioButtonLabels.length * 2; labelCounter++)
		{
			final Button radioButton = new Button(comp, SWT.RADIO);
			radioButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			radioButton.setText(radioButtonLabels[labelCounter - radioButtonLabels.length]);
			
			radioButton.addListener(SWT.Selection, new Listener()
			{
				public void handleEvent(Event e)
				{
					uiChanged();
				}
			});
			control[labelCounter] = radioButton;
		}
		return control;
	}
	
	/**
	 * Create a Text field with a label. Surround with a Composite.
	 * 
	 * @return Control[], Label will be first
	 */
	protected Control[] createTextField(Composite parent, String label, boolean indent)
	{
		return createTextField(parent, label, indent, SWT.NONE);
	}
	
	/**
	 * Create a Text field with a label and Browse button. Surround with Composites.
	 * 
	 * @return Control[], Label will be first
	 */
	protected Control[] createTextFieldWithBrowse(Composite parent, String label, final String startingDirPath, String browseText, final boolean isFile, boolean indent)
	{
		Composite comp;
		GridLayout layout;
		
		// Label
		comp = new Composite(parent, SWT.NONE);
		layout = new GridLayout(indent ? 2 : 1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		comp.setLayout(layout);
		
		if(indent)
		{
			// TEMP kludge.  Make 2 columns wide.
			Button spaceWidgetKludge = new Button(comp, SWT.CHECK);
			spaceWidgetKludge.setLayoutData(new GridData());
			spaceWidgetKludge.setVisible(false);
		}
		
		Label textLabel = new Label(comp, SWT.NONE);
		textLabel.setLayoutData(new GridData());
		textLabel.setText(label);
		
		// Text field plus Browse button
		comp = new Composite(parent, SWT.NONE);
		layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		comp.setLayout(layout);
		comp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		final Text text = new Text(comp, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addListener(SWT.Modify, new Listener()
		{
			public void handleEvent(Event e) {
				uiChanged();
			}	
		});
		
		Button browse = new Button(comp, SWT.PUSH);
		browse.setLayoutData(new GridData());
		browse.setText(browseText);
		browse.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event e)
			{
				// Show the file selection dialog.
				// Default to a path saved as persistent text.
				File startingDir = new File(RPAInstrumentPlugin.getDefault().getPersistentText(startingDirPath));
				if(isFile)
				{
					FileDialog fileDialog = new FileDialog(getShell());
					// Only an existing directory is used as the filter path; otherwise the dialog
					// opens at its own default location.
					if((startingDir != null) && (startingDir.isDirectory()))
					{
						fileDialog.setFilterPath(startingDir.getAbsolutePath());
					}
					// open() returns null when the user cancels, leaving the field unchanged.
					String result = fileDialog.open();
					if(result != null)
					{
						text.setText(result);
					}
				}
				else
				{
					DirectoryDialog directoryDialog = new DirectoryDialog(getShell());
					if((startingDir != null) && (startingDir.isDirectory()))
					{
						directoryDialog.setFilterPath(startingDir.getAbsolutePath());
					}
					String result = directoryDialog.open();
					if(result != null)
					{
						text.setText(result);
					}
				}
			}
		});
		
		// Returned in order label, text field, browse button; callers index into this array.
		return new Control[]{ textLabel, text, browse};
	}
		

	/**
	 * Create a Checkbox field with a label
	 * 
	 * @param label
	 * @return Button
	 */
	protected Button createCheckField(Composite parent, String label)
	{
		final Button checkBox = new Button(parent, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Spans two columns so the check box takes a full row of a two-column parent.
		data.horizontalSpan = 2;
		checkBox.setLayoutData(data);
		checkBox.setText(label);
		checkBox.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e)
			{
				uiChanged();
				// Enablement runs after uiChanged so subclasses can enable or disable widgets from
				// the new check state.
				updateEnablement();
			}
		});
		return checkBox;
	}

	/**
	 * Override to configure widgets. 
	 * 
	 */
	protected void updateEnablement()
	{
	}
	
	
	/**
	 * Update persistent text with current file system location and server name.
	 * 
	 */
	public void updatePersistentText()
	{		
		// Add the current App Server home dir, so next time opened will be to same place.
		if(_path.getText() != null)
		{
			// Stored as "key=value" entries; a later Browse reads the saved location back from
			// these entries.
			RPAInstrumentPlugin.getDefault().addPersistentText("serverhome=" + _path.getText());
		}

		if(_name.getText() != null)
		{
			RPAInstrumentPlugin.getDefault().addPersistentText("servername=" + _name.getText());
		}
	}
	
	
	public void disableBrowseButtons()
	{
		// Make the path text field span 2 columns in place of the removed browse button.
		GridData data = (GridData) _path.getLayoutData();
		data.horizontalSpan = 2;
		_pathBrowseButton.dispose();
		// Repacks the shell so the wider path field fills the space left by the disposed button.
		_control.getShell().pack(true);
	}
	
	protected void updateDefaultBrowseLocation()
	{
	}

	
	public Button getBrowseButton()
	{
		return _pathBrowseButton;
	}


	/**
	 * Required to save server configuration info.
	 * This method should set configuration settings like JVM arguments, properties, etc.
	 * 
	 * @return ApplicationServerElement 
	 */
	public abstract ApplicationServerElement getServerInfo();
	
	/**
	 * Required to restore server configuration info.
	 * This method should configure UI components from configuration settings like JVM arguments, properties, etc.
	 * 
	 * @param serverInfo
	 */
	public abstract void setServerInfo(ApplicationServerElement serverInfo);
	 

}
