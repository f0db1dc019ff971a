package devtools.runtime.lum;

import org.eclipse.core.runtime.Plugin;

/** Activator of the fixture plug-in lumtest (LumFixtures copies it there): the caller that asks for a licence. */
public class LumTestActivator extends Plugin {
	public static Plugin plugin;

	public LumTestActivator() {
		// Set when the framework creates the activator on start, and null until then.
		plugin = this;
	}
}
