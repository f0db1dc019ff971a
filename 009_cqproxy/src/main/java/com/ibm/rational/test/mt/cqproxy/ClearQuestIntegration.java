/*
 * Connects the defect-tracking interface to ClearQuest. The user picks or finds records through
 * ClearQuest dialogs, and each chosen artifact becomes a Defect holding provider name, server,
 * record type, database id and visible id. A stored Defect is reopened later by logging in and
 * looking the record up by that database id. The static Activator.cqLoginID is shared state:
 * createDefect and selectDefects store the login name from the picked record's provider, and
 * showDefect passes the current value to LoginHandler.login, then overwrites it with the name that
 * login returned.
 */
package com.ibm.rational.test.mt.cqproxy;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQArtifactType;
import com.ibm.rational.clearquest.core.dctprovider.LoadedAttributeStatus;
import com.ibm.rational.clearquest.integrations.util.RecordSelectionDialog;
import com.ibm.rational.clearquest.integrations.wizards.FindExistingRecordWizardDialog;
import com.ibm.rational.clearquest.ui.details.dialogs.DialogManager;
import com.ibm.rational.clearquest.ui.util.LoginHandler;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.ui.actions.LoginWindowActionDelegate;
import com.ibm.rational.test.mt.rmtdatamodel.defecttracking.IDefect;
import com.ibm.rational.test.mt.rmtdatamodel.defecttracking.IDefectTrackerIntegration;
import com.ibm.rational.test.mt.rmtdatamodel.util.MessageDialog;
import com.rational.clearquest.cqjni.CQClearQuest;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

public class ClearQuestIntegration implements IDefectTrackerIntegration {
	/**
	 * Tests availability by constructing the ClearQuest native entry object. A LinkageError is
	 * caught as well as an Exception, so a missing class or native library yields false instead of
	 * propagating.
	 */
	public boolean isCQInstalled() {
		try {
			new CQClearQuest();
			return true;
		} catch (Exception | LinkageError e) {
			return false;
		}
	}

	/**
	 * The parent argument is not used; the dialog is parented on Activator.getShell() and receives
	 * defectMap. Returns null when the dialog produces no result, or after showing the message
	 * when any step throws.
	 */
	public IDefect createDefect(Shell parent, HashMap defectMap) {
		IDefect defect = null;
		try {
			RecordSelectionDialog dialog = new RecordSelectionDialog(Activator.getShell(), defectMap, null,null);
			dialog.open();
			ActionResult result = dialog.getActionResult();
			if( result == null ) {
				return null;
			}
			
			// Only the first returned artifact is used, even if the result list holds more.
			CQArtifact theDefect = (CQArtifact)result.getReturnValueList().get(0);
			
			ProviderLocation provLocation = theDefect.getProviderLocation();
			String userID = provLocation.getAuthentication().getLoginName();
			Activator.cqLoginID = userID;
			
			// The dbid attribute becomes the internal ID. showDefect later reads it back with
			// Integer.parseInt, so it must stay numeric text.
			String sID = theDefect.getAttribute("dbid").getValue().toString();
			String sLoc = provLocation.getProviderServer();
			String sRecordType = theDefect.getArtifactType().getTypeName();
			String sProvider = provLocation.getProvider().getName();
			String sVisibleID = theDefect.getAttributeAsString("id");
			// When the id attribute is null or empty, the name attribute is used as the label
			// shown to the user.
			if(sVisibleID == null || sVisibleID.length() == 0 ) {
		         sVisibleID =  theDefect.getAttributeAsString("name");
			}
			defect = new Defect( sProvider, sLoc, sRecordType, sID, sVisibleID );
		} catch (Exception e) {
		       MessageDialog.showInfo(e.getMessage());
		       return null;
		 }
		return defect;
	}

	public void showDefect(Shell parent, IDefect defect){
		try {
			String id = Activator.cqLoginID;
			ProviderLocation theProvider = LoginHandler.login( defect.getProvider(), defect.getLocation(), id );
			if( theProvider != null ) {
				String userID = theProvider.getAuthentication().getLoginName();
				Activator.cqLoginID = userID;
				
				// The record type saved in the Defect selects the artifact type. A null type, a
				// null provider, or no matching record means nothing is opened, and no message is
				// shown.
				CQArtifactType theArtifactType = (CQArtifactType)theProvider.getArtifactType(defect.getRecordType());
			    if( theArtifactType != null ) {
	
			        	// Loads only the primary key attributes of the record with this dbid. A
			        	// non-numeric internal ID throws NumberFormatException, which the catch
			        	// below logs and displays.
			        	CQArtifact theDefect = (CQArtifact)theArtifactType.getArtifactByDbid(Integer.parseInt(defect.getInternalID()),LoadedAttributeStatus.PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL);
	
			        	if( theDefect != null ) {
			        		DialogManager.openActionableDialog( Activator.getShell(), theDefect, null );
			        	}
			    }
			}
		} catch ( Exception e ) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR, Activator.PLUGIN_ID, Status.ERROR,   "CQ Show Exception: " + e.getMessage(), e)); //$NON-NLS-1$
			MessageDialog.showInfo(e.getMessage());
		}
	}

	/**
	 * Returns an empty list when the dialog is not confirmed with OK, and one Defect per selected
	 * artifact on success. If any artifact fails to convert, the error is logged and shown, and
	 * null is returned, dropping the defects already built. Unlike createDefect, there is no
	 * fallback to the name attribute when id is empty.
	 */
	public ArrayList selectDefects( Shell parent ) {
		ArrayList defects = new ArrayList();
		FindExistingRecordWizardDialog dialog = new FindExistingRecordWizardDialog(null);
		
			if( dialog.open() == IDialogConstants.OK_ID ) {
				EList artifacts = null;
				try {
					 artifacts = dialog.getSelectedArtifacts();
				} catch ( Throwable t ) {
					t.printStackTrace();
				}
				for( int i=0; i<artifacts.size(); i++ ) {
					try{
						 
						CQArtifact theDefect = (CQArtifact)artifacts.get(i);						
						ProviderLocation provLocation = theDefect.getProviderLocation();
						String userID = provLocation.getAuthentication().getLoginName();
						Activator.cqLoginID = userID;
						
						String sID = theDefect.getAttribute("dbid").getValue().toString();
						String sLoc = provLocation.getProviderServer();
						String sRecordType = theDefect.getArtifactType().getTypeName();
						String sProvider = provLocation.getProvider().getName();
						String sVisibleID = theDefect.getAttributeAsString("id");
						
						Defect d = new Defect( sProvider, sLoc, sRecordType, sID, sVisibleID );
						defects.add( d );
					} catch (Exception e) {
				       Activator.getDefault().getLog().log(new Status(Status.ERROR, Activator.PLUGIN_ID, Status.ERROR,   "CQ Select Exception: " + e.getMessage(), e)); //$NON-NLS-1$
				       MessageDialog.showInfo(e.getMessage());
				       return null;
				    }
				}
			}
		
		
		return defects;		
	}
	
	/**
	 * Opens the ClearQuest login window through its action delegate, bound to the active workbench
	 * window; run is given no action object.
	 */
	public void runLoginWindowActionDelegate(){
		LoginWindowActionDelegate delegate = new LoginWindowActionDelegate();
		delegate.init(Activator.getActiveWorkbenchWindow());
		delegate.run(null);
	}
}
