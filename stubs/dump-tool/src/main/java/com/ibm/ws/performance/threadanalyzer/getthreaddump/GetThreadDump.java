/*
 * Stand-in for the application server's thread-dump tool, which cannot be had here. It dumps the
 * threads of a running JVM, found by the JDK attach API, into a file in the ca131 thread-dump
 * layout that the analyser's parsers read.
 */
package com.ibm.ws.performance.threadanalyzer.getthreaddump;

import java.io.PrintWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import com.sun.tools.attach.VirtualMachine;
import com.sun.tools.attach.VirtualMachineDescriptor;

public class GetThreadDump {

	/**
	 * @param args loglevel, dumpWait, servername, was_home, dumpOut and dumpType, each as name=value
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> arg = new HashMap<>();
		for (String a : args) {
			int i = a.indexOf('=');
			if (i > 0)
				arg.put(a.substring(0, i).toLowerCase(), a.substring(i + 1));
		}
		String dumpType = arg.getOrDefault("dumptype", "old");
		if (!dumpType.equals("old")) {
			System.err.println("dumpType " + dumpType + " not supported");
			System.exit(2);
		}
		String serverName = arg.get("servername");
		String self = String.valueOf(ProcessHandle.current().pid());
		for (VirtualMachineDescriptor vmd : VirtualMachine.list()) {
			if (!vmd.id().equals(self) && Arrays.asList(vmd.displayName().split("\\s+")).contains(serverName)) {
				write(dump(vmd), serverName, arg.get("dumpout"));
				System.exit(0);
			}
		}
		System.err.println("No running JVM found for server " + serverName + ".");
		System.exit(1);
	}

	/**
	 * Reads all threads of the JVM with their locks over its local management agent.
	 */
	private static ThreadInfo[] dump(VirtualMachineDescriptor vmd) throws Exception {
		VirtualMachine vm = VirtualMachine.attach(vmd);
		try (JMXConnector c = JMXConnectorFactory.connect(new JMXServiceURL(vm.startLocalManagementAgent()))) {
			ThreadMXBean threads = ManagementFactory.newPlatformMXBeanProxy(c.getMBeanServerConnection(),
					ManagementFactory.THREAD_MXBEAN_NAME, ThreadMXBean.class);
			return threads.dumpAllThreads(true, true);
		} finally {
			vm.detach();
		}
	}

	private static String id(long threadId) {
		return "0x" + Long.toHexString(threadId);
	}

	private static String lock(LockInfo l) {
		String hash = Integer.toHexString(l.getIdentityHashCode());
		return l.getClassName() + "@" + hash + "/" + hash;
	}

	private static void write(ThreadInfo[] infos, String serverName, String dumpOut) throws Exception {
		Map<String, List<ThreadInfo>> waiters = new LinkedHashMap<>();
		Map<String, ThreadInfo> owners = new HashMap<>();
		Map<Long, ThreadInfo> byId = new HashMap<>();
		for (ThreadInfo t : infos)
			byId.put(t.getThreadId(), t);
		try (PrintWriter out = new PrintWriter(dumpOut)) {
			out.println("Thread dump of " + serverName);
			out.println("Full thread dump Classic VM (build ca131-20020722, native threads):");
			for (ThreadInfo t : infos) {
				String state = t.getThreadState() == Thread.State.RUNNABLE ? "R"
						: t.getThreadState() == Thread.State.BLOCKED ? "MW" : "CW";
				String tid = id(t.getThreadId());
				out.println(" \"" + t.getThreadName() + "\" (TID:" + tid + ", sys_thread_t:" + tid + ", state:" + state
						+ ", native ID:" + tid + ") prio=" + t.getPriority());
				for (StackTraceElement f : t.getStackTrace()) {
					String where = f.isNativeMethod() ? "Native Method"
							: f.getFileName() == null ? "Unknown Source"
							: f.getLineNumber() < 0 ? f.getFileName() : f.getFileName() + ":" + f.getLineNumber();
					out.println("\tat " + f.getClassName() + "." + f.getMethodName() + "(" + where + ")");
				}
				out.println();
				if (t.getLockInfo() != null) {
					String key = lock(t.getLockInfo());
					waiters.computeIfAbsent(key, k -> new ArrayList<>()).add(t);
					if (byId.get(t.getLockOwnerId()) != null)
						owners.put(key, byId.get(t.getLockOwnerId()));
				}
			}
			out.println("Monitor pool info:");
			out.println("Monitor Pool Dump (inflated object-monitors):");
			int n = 0;
			for (Map.Entry<String, List<ThreadInfo>> e : waiters.entrySet()) {
				n++;
				out.println("  sys_mon_t:0x" + Integer.toHexString(n) + " infl_mon_t: 0x" + Integer.toHexString(n) + ":");
				ThreadInfo owner = owners.get(e.getKey());
				out.println("    " + e.getKey() + (owner == null ? ": <unowned>"
						: ": owner \"" + owner.getThreadName() + "\" (" + id(owner.getThreadId()) + "), entry count 1"));
				writeWaiters(out, "Waiting to enter:", e.getValue(), true);
				writeWaiters(out, "Waiting to be notified:", e.getValue(), false);
			}
			out.println("JVM System Monitor Dump (registered monitors):");
			out.println("    Heap lock: <unowned>");
			out.println("    Monitor Cache lock: <unowned>");
		}
	}

	/**
	 * Writes the blocked threads, or the others, under their header; nothing when there are none.
	 */
	private static void writeWaiters(PrintWriter out, String header, List<ThreadInfo> threads, boolean blocked) {
		boolean first = true;
		for (ThreadInfo t : threads) {
			if ((t.getThreadState() == Thread.State.BLOCKED) != blocked)
				continue;
			if (first)
				out.println("\t" + header);
			first = false;
			out.println("\t    \"" + t.getThreadName() + "\" (" + id(t.getThreadId()) + ")");
		}
	}
}
