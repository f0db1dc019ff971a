/*
 * Tests the top-of-stack grid of OrbThreadPool on a dump whose _threadsByTOS maps each of three
 * stack tops to one ORB pool thread. Column 2 of the grid holds each row's percentage of the pool.
 * Column 0 holds the method, and its tip is looked up in the dump's _tosTrans bundle.
 */
package org.eclipse.hyades.collection.threadanalyzer;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Vector;

import org.junit.Test;

public class OrbThreadPoolTest {

	/** Three ORB threads, one at each of three tops of stack. */
	private static DumpData threeTops() {
		DumpData d = new DumpData();
		d._threadsByTOS = new Hashtable();
		String[] tops = { "a.B.c", "d.E.f", "g.H.i" };
		for (int i = 0; i < tops.length; i++) {
			Thd t = d.addThd("ORB.thread.pool : " + i, "0x" + i, "R", "5");
			int dot = tops[i].lastIndexOf('.');
			// The text is split at its last dot, so "a.B.c" gives method "c" in class "a.B", while
			// the map key stays the full "a.B.c".
			t.addStackEntry(new StkEntry(tops[i].substring(dot + 1), tops[i].substring(0, dot), "X.java", 1, false));
			Vector v = new Vector();
			v.add(t);
			d._threadsByTOS.put(tops[i], v);
		}
		return d;
	}

	@Test
	public void percentagesAddUpTo100() {
		TaGridElement[][] grid = new OrbThreadPool(threeTops()).getTosGrid();
		int[] pct = new int[3];
		for (int i = 0; i < 3; i++)
			pct[i] = ((TaTosPctPoolGridElement) grid[i][2]).getPctOfPool();
		java.util.Arrays.sort(pct);
		// Three equal shares cannot all be 33, which sums to 99. Sorted, the result shows one row
		// raised to 34, so the shares total 33 + 33 + 34 = 100.
		assertEquals("[33, 33, 34]", java.util.Arrays.toString(pct));
	}

	@Test
	public void tipComesFromTranslation() {
		DumpData d = threeTops();
		d._tosTrans = new ListResourceBundle() {
			protected Object[][] getContents() {
				return new Object[][] { { "d.E.f", "waits for the database" } };
			}
		};
		TaGridElement[][] grid = new OrbThreadPool(d).getTosGrid();
		for (int i = 0; i < grid.length; i++)
			assertEquals(grid[i][0].toString(), grid[i][0].toString().equals("d.E.f") ? "waits for the database" : "no additional information", grid[i][0].getTip());
	}
}
