package devtools.runtime.gallery;

import org.eclipse.help.ILiveHelpAction;

/** A live-help action of the test bundle: records the text it was initialised with. */
public class RecordingAction implements ILiveHelpAction {
	private String data;

	@Override
	public void setInitializationString(String data) {
		this.data = data;
	}

	@Override
	public void run() {
		// The action reports through a system property, which the test in the same JVM can read
		// across class loaders.
		System.setProperty("gallery.action", data);
	}
}
