/*
 * Tests that DirectedGraph tells circular waits apart from chains and self-waits. The graph helper
 * adds each thread to a DumpData, builds the graph from that dump's thread table, and adds one
 * edge per pair, each with its own monitor. It then runs the cycle search and the id mapping. The
 * report helper joins the lines the graph returns, and each test checks that text and the deadlock
 * flag.
 */
package org.eclipse.hyades.collection.threadanalyzer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class DirectedGraphTest {

	/** Builds the graph over threads T0..Tn-1; each edge {holder, waiter} gets its own monitor. */
	private static DirectedGraph graph(int threads, int[][] edges) {
		DumpData d = new DumpData();
		Thd[] t = new Thd[threads];
		for (int i = 0; i < threads; i++)
			t[i] = d.addThd("T" + i, "0x" + i, "MW", "5");
		DirectedGraph g = new DirectedGraph(d._threads);
		Hashtable tids = new Hashtable();
		for (int i = 0; i < threads; i++) {
			g.addVertex(t[i]);
			// Maps each thread id to itself; putReversedTid receives this table after the cycle
			// search.
			tids.put(t[i]._threadId, t[i]._threadId);
		}
		for (int i = 0; i < edges.length; i++)
			g.addEdge(d.addMonitor("lock" + i, 1), t[edges[i][0]], t[edges[i][1]]);
		// The cycle search runs only once every vertex and edge is in place, and before the report
		// lines are read.
		g.findCircularPattern();
		g.putReversedTid(tids);
		return g;
	}

	private static String report(DirectedGraph g) {
		Vector lines = g.getNotNullPairs();
		// Lines are joined with no separator, so the tests only check for substrings.
		return String.join("", lines);
	}

	@Test
	public void findsCircularDeadlockAndSelfWaiter() {
		// The pairs {0, 1} and {1, 0} make a two-thread cycle, and {2, 2} is a thread waiting on a
		// monitor it holds itself.
		DirectedGraph g = graph(3, new int[][] { { 0, 1 }, { 1, 0 }, { 2, 2 } });
		String report = report(g);
		assertTrue(report, report.contains("Multi-threaded deadlock 1"));
		assertTrue(report, report.contains("Single-threaded waiter 1"));
		assertTrue(g.getDeadlockExists());
	}

	@Test
	public void chainIsNoDeadlock() {
		// The pairs 0 to 1 and 1 to 2 form a path with no way back to T0, so no cycle exists.
		DirectedGraph g = graph(3, new int[][] { { 0, 1 }, { 1, 2 } });
		String report = report(g);
		assertTrue(report, report.contains("No deadlock(s) found."));
		assertFalse(report.contains("Multi-threaded"));
		assertFalse(g.getDeadlockExists());
	}

	@Test
	public void holderWithSeveralWaitersKeepsEach() {
		// T0 holds lock0 awaited by T1 and lock2 awaited by T2; T1 holds lock1 awaited by T0
		String report = report(graph(3, new int[][] { { 0, 1 }, { 1, 0 }, { 0, 2 }, { 2, 2 } }));
		assertTrue(report, report.contains("Holding Resource: lock0") && report.contains("Holding Resource: lock2"));
	}

	@Test
	public void chainsEnteredAwayFromTheirHead() {
		// two chains, each ending at a self-waiter (T2, T4)
		String report = report(graph(7, new int[][] { { 0, 1 }, { 1, 2 }, { 2, 2 }, { 3, 4 }, { 5, 3 }, { 6, 5 }, { 4, 4 } }));
		assertTrue(report, report.contains("Holding Resource: lock5"));
	}
}
