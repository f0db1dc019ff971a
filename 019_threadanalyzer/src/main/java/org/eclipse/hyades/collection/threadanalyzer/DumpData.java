package org.eclipse.hyades.collection.threadanalyzer;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * What a parser reads from one thread dump: its threads, monitors and lines.
 */
public class DumpData {
	/**
	 * The counter is shared by all dumps in the JVM, so ids stay unique across DumpData instances.
	 * getID is synchronized so that this holds across threads.
	 */
	private static int _nextID = 0;

	public Hashtable _threads = new Hashtable(); // sys_thread_t text -> Thd
	public Vector _threadList = new Vector(); // the same Thds in dump order
	public Vector _monitors = new Vector(); // in dump order
	public Hashtable _lines = new Hashtable(); // Integer line number -> line
	public Hashtable _threadsByTOS = null; // top of stack -> Vector of Thd
	public ResourceBundle _tosTrans = null; // top of stack -> explanation

	public static synchronized int getID() {
		return _nextID++;
	}

	public Thd addThd(String name, String threadId, String state, String priority) {
		Thd t = new Thd(name, threadId, state, priority);
		// A second thread with the same sys_thread_t text replaces the first in _threads, but both
		// stay in _threadList.
		_threads.put(threadId, t);
		_threadList.add(t);
		return t;
	}

	public Thd getThd(String threadId) {
		return (Thd) _threads.get(threadId);
	}

	public Thd getThreadById(Integer id) {
		// Linear search by the number from getID, not by sys_thread_t.
		for (int i = 0; i < _threadList.size(); i++)
			if (((Thd) _threadList.elementAt(i)).getId() == id.intValue())
				return (Thd) _threadList.elementAt(i);
		return null;
	}

	public Monitor addMonitor(String name, int type) {
		Monitor m = new Monitor(name, type);
		_monitors.add(m);
		return m;
	}

	public void addLine(int lineNo, String line) {
		_lines.put(new Integer(lineNo), line);
	}
}
