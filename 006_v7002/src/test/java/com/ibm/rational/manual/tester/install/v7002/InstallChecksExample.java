package com.ibm.rational.manual.tester.install.v7002;

import com.ibm.cic.agent.core.AgentJob;
import com.ibm.cic.agent.core.FileAgent;
import com.ibm.cic.agent.core.JobContext;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.File;

import org.eclipse.core.runtime.IStatus;

/**
 * Plays the installer: builds the install context from a registry folder and a job, evaluates
 * both selection expressions and prints one line per check.
 */
public class InstallChecksExample {

	/**
	 * Arguments: registry folder, profile id, install or update, offering id. Anything else prints
	 * usage and exits with 2.
	 */
	public static void main(String[] args) {
		if (args.length != 4 || !new File(args[0]).isDirectory()
				|| !(args[2].equals("install") || args[2].equals("update"))) {
			System.err.println("usage: InstallChecksExample <registry folder> <profile id> install|update <offering id>");
			System.exit(2);
		}
		FileAgent agent = new FileAgent(new File(args[0]));
		// true means install, false means update.
		JobContext context = new JobContext(agent, new AgentJob(args[2].equals("install"), args[3]),
				agent.getProfile(args[1]));
		// The checks run in this order, which the expected output in InstallChecksTest relies on.
		for (ISelectionExpression check : new ISelectionExpression[] { new RMTIsRunning(), new Version7Check() }) {
			IStatus status = check.evaluate(context);
			System.out.println(check.getClass().getSimpleName() + ": " + (status.isOK() ? "OK"
					: "ERROR " + status.getCode() + " " + status.getMessage()));
		}
	}
}
