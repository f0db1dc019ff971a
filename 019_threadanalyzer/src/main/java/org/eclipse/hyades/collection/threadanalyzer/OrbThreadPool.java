package org.eclipse.hyades.collection.threadanalyzer;

import java.util.Enumeration;
import java.util.Vector;

/**
 *
 * Contains threadpool info
 *
 */

public class OrbThreadPool {

	private DumpData _d=null;	// a handle to whom we work for
	
	public OrbThreadPool(DumpData _d) {
		super();
		this._d=_d;

	}

	/**
	 * Kept private so that no instance exists without a DumpData in _d.
	 */
	private OrbThreadPool() {
		super();
	}
	
	

	/**
	 * @return the column headers of the top of stack grid
	 */
	public Object[] getTosGridHeaders() {
		// Order matches the columns built in getTosGrid: name, count, percent and weight.
		Object[] gridheaders = { 
				TAUtils.getNLSValue("ta.string.Method", "Method"),  //$NON-NLS-1$
				TAUtils.getNLSValue("ta.string.Same", "#Same"), //$NON-NLS-1$
				TAUtils.getNLSValue("ta.string.PctOfPool", "Pct Of Pool"), //$NON-NLS-1$
				TAUtils.getNLSValue("ta.string.Weight", "Weight") }; //$NON-NLS-1$
		
		return gridheaders;
	}

	/**
	 * Runs thru the _threadsByTOS and builds a grid row for every top of stack that has ORB threads.
	 */
	public TaGridElement[][] getTosGrid() {
		// Stays null when there is no _threadsByTOS or when no top of stack has an ORB thread.
		TaGridElement[][] out = null;

		if( this._d._threadsByTOS != null ){
			//loop over tos 
			int totalOrbThds=0;
			Enumeration e = this._d._threadsByTOS.keys();
			Vector gridpiece = new Vector();

			TaGridElement[] row;

			while( e.hasMoreElements() ){
				String tos = (String)e.nextElement();
				Vector threadset = (Vector)this._d._threadsByTOS.get(tos);
				
				// loop over all threads at this TOS. count the ones that are orb threads
				int count =0;
				int waitweight=0;
				row = null;
				String trans=null;
				


				// Weight counts only the ORB threads at this top of stack that are not waiting for
				// ORB work.
				for( int sstos=0; sstos<threadset.size(); sstos++ ){
					Thd tosThd = (Thd)threadset.elementAt(sstos);
					// if is orb thread, add to our grid
					if( tosThd.isOrbThread() ){
						count++;
						totalOrbThds++;
						// add weight for each running orb thread
						if (!tosThd.waitingForOrbWork())// only add weight for CT processing...
							waitweight++;
					}
				}

				row = null;
				if( count > 0 ){
					// add a row here, then we'll set pctofpool after sort
					try {
						trans = this._d._tosTrans.getString(tos);
					} catch (Exception e1) {
					}
					row = new TaGridElement[4];
					row[0] = new TaTosNameGridElement(tos, trans==null?TAUtils.getNLSValue("ta.msg.NoMoreInfo", "no additional information"):trans); //$NON-NLS-1$
						  // integer value of # thds, use to sort
					row[1] = new TaTosThdCountGridElement( count, trans==null?TAUtils.getNLSValue("ta.msg.NoMoreInfo", "no additional information"):trans ); //$NON-NLS-1$
						  // percent of # tos, use this value to sort
					row[2] = new TaTosPctPoolGridElement(0, trans==null?TAUtils.getNLSValue("ta.msg.NoMoreInfo", "no additional information"):trans ); //$NON-NLS-1$
						  //integer value of weight param, sort this value separately 
					row[3] = new TaTosWeightGridElement( waitweight, TAUtils.getNLSValue("ta.msg.HigherWeightFactors", "Higher weight factors may indicate a need to review the code path and/or resource utilization.")); //$NON-NLS-1$


					  // ok next add to set
					gridpiece.add(row);
				}//end if count > 0
			}//end while

			//turn vector into a grid array[][]
			//bounds are number of tos rows by 4 columns
			if( gridpiece.size() > 0 ) {				
				out = new TaGridElement[gridpiece.size()][4];
				for( int p=0; p<gridpiece.size(); p++ ){
					row = (TaGridElement[])gridpiece.elementAt(p);
					for(int pp=0; pp<row.length; pp++)
						out[p][pp] = row[pp];
				}

				// pct of pool equals the orb thd count of this tos / (divide by) total orb threads count
				
				int checksum=0;
				int max=0;
				
				for( int z=0; z<out.length; z++ ){
					TaTosPctPoolGridElement pctPool = (TaTosPctPoolGridElement)out[z][2];
					TaTosThdCountGridElement cnt = (TaTosThdCountGridElement)out[z][1];
					// Truncating division, so three tops with one ORB thread each give 33 apiece.
					// totalOrbThds is at least 1 here because some row exists.
					int pct = (int)(100*((double)cnt.getThdCount()/(double)totalOrbThds));
					checksum+=pct;
					pctPool.setPctOfPool(pct);
					if (pct>max)
						max=pct;
					
				}
				// Sorted by percentage first, so the rounding correction below visits rows in that
				// order.
				sort(out, 2);
				
				// Truncation only lowers values, so delta is zero or negative and rows are raised
				// by 1 in sorted order. For 33, 33, 33 the sum is 99 and the first row becomes 34.
				// The decrement branch never lowers a row below 1.
				if (checksum!=100){
					// truncation can leave the total off 100; we want 100
					int delta=checksum-100;
					int tries=10;
					while(delta!=0&&tries>0){
						for (int z=0;z<out.length;z++){
							TaTosPctPoolGridElement pctPool = (TaTosPctPoolGridElement)out[z][2];
							if (delta==0) break;
							if (delta>0&&pctPool.getPctOfPool()>1){
								pctPool.setPctOfPool(pctPool.getPctOfPool()-1);
								delta--;
								continue;
							}
							if (delta<0){
								pctPool.setPctOfPool(pctPool.getPctOfPool()+1);
								delta++;
								continue;
							}
						}
					}
				}
				// now resort on wait weight
				
				sort(out, 3);
				
			}
			
		}
			
		
		return out;
	}


	/**
	 * Bubble sort in ascending compareTo order on one column. Whole rows swap, so a row's cells
	 * stay together. Equal elements are never swapped, so earlier order survives ties.
	 */
	protected void sort(TaGridElement[][] grid, int col) {
		int rows=grid.length;
		if (rows<=0) return;
		int numCols=grid[0].length;
		TaGridElement[] tmp;
		
		for (int i=0; i<rows;i++){
			for (int ii=0;ii<rows-1;ii++){
				if (grid[ii][col].compareTo(grid[ii+1][col])>0){
					tmp=grid[ii];
					grid[ii]=grid[ii+1];
					grid[ii+1]=tmp;
				}
			}
		}
		
	}
	
}
