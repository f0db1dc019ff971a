package com.ibm.rational.test.mt.rmtdatamodel.defecttracking;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;

/**
 * A defect tracker that the manual-test log files and shows defects in.
 */
public interface
IDefectTrackerIntegration
{
	/**
	 * Whether the tracker's client is installed.
	 */
	public boolean
	isCQInstalled();

	/**
	 * Files a new defect prefilled from the map; null when the user cancels.
	 */
	public IDefect
	createDefect(Shell parent, HashMap defectMap);

	/**
	 * Shows the given defect's record to the user over the parent shell.
	 */
	public void
	showDefect(Shell parent, IDefect defect);

	/**
	 * The defects (IDefect) that the user picks.
	 */
	public ArrayList
	selectDefects(Shell parent);
}
