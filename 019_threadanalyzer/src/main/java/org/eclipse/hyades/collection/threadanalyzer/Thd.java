package org.eclipse.hyades.collection.threadanalyzer;

import java.io.Serializable;
import java.util.Vector;

/**
 * A thread of the dump with its Java and native frames, top of stack first.
 */
public class Thd implements Serializable {
	public String _name = null;
	public String _threadId = null; // the sys_thread_t text
	private int _ID = -1;
	private String _state = null;
	private String _priority = null;
	private boolean _selfWaiter = false;
	private Monitor _waitMonitor = null;
	private Vector _stack = new Vector(); // of StkEntry
	private Vector _nativeStack = new Vector(); // of StkEntryNative

	public Thd(String name, String threadId, String state, String priority) {
		_name = name;
		_threadId = threadId;
		_state = state;
		_priority = priority;
		// Ids come from a counter shared by all dumps, so they keep rising from dump to dump and
		// are not positions within a dump.
		_ID = DumpData.getID();
	}

	public int getId() {
		return _ID;
	}

	public String getState() {
		return _state;
	}

	public String getPriority() {
		return _priority;
	}

	public Vector getStack() {
		return _stack;
	}

	public void setSelfWaiter(boolean selfWaiter) {
		_selfWaiter = selfWaiter;
	}

	public boolean isSelfWaiter() {
		return _selfWaiter;
	}

	public void setWaitMonitor(Monitor m) {
		_waitMonitor = m;
	}

	public void addStackEntry(StkEntry se) {
		_stack.add(se);
	}

	public void addStackEntryNative(StkEntryNative sen) {
		_nativeStack.add(sen);
	}

	public boolean isOrbThread() {
		// _name must not be null here.
		return _name.startsWith("ORB.thread.pool"); //$NON-NLS-1$
	}

	/**
	 * A pool thread idle for work waits in Object.wait, called from a class of some ThreadPool.
	 */
	public boolean waitingForWork() {
		// The top frame must be exactly java.lang.Object.wait. Example: Object.wait called from
		// com.x.ThreadPool$Worker.run counts as waiting for work.
		if (_stack.isEmpty() || !((StkEntry) _stack.firstElement()).getName().equals("java.lang.Object.wait")) //$NON-NLS-1$
			return false;
		// The search starts below the top frame and matches "ThreadPool" anywhere in the class
		// name, case-sensitively.
		for (int i = 1; i < _stack.size(); i++)
			if (((StkEntry) _stack.elementAt(i))._classOrPackage.indexOf("ThreadPool") != -1) //$NON-NLS-1$
				return true;
		return false;
	}

	public boolean waitingForOrbWork() {
		return isOrbThread() && waitingForWork();
	}

	/**
	 * Lines indented three spaces per scope level, as in Monitor.format; with deepdive the frames
	 * follow one level deeper.
	 */
	public Vector format(int scopenum, boolean deepdive) {
		Vector out = new Vector();
		String prefix = "";
		String indent = "   "; // 3 spaces
		// Example: scopenum 2 gives a six-space prefix, and the frames get nine spaces.
		for (int i = 0; i < scopenum; i++)
			prefix += indent;
		// Example: "main" (sys:0x100) state:R prio=5.
		out.add(prefix + "\"" + _name + "\" (sys:" + _threadId + ") state:" + _state + " prio=" + _priority); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (deepdive) {
			for (int i = 0; i < _stack.size(); i++)
				out.add(prefix + indent + "at " + _stack.elementAt(i)); //$NON-NLS-1$
			// Native frames follow all Java frames and are not interleaved with them.
			for (int i = 0; i < _nativeStack.size(); i++)
				out.add(prefix + indent + ((StkEntryNative) _nativeStack.elementAt(i))._frame);
		}
		return out;
	}
}
