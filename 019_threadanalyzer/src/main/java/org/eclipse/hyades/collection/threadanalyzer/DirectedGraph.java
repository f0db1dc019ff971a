package org.eclipse.hyades.collection.threadanalyzer;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 *  Class used purely to detect thread stalls.
 */
public class DirectedGraph {

	private Object[] objList= null; //array for vertices
    private Object[][] adjMat= null; //adjacency matrix
    private int nVerts = -1; //number of vertices

    /**
     * Maps each vertex label to the index it got in addVertex. Deletions do not update it, so all
     * edges must be added before findCircularPattern runs.
     */
    private Hashtable threadNumbers = null;

    private Hashtable _threads = null;
    private Hashtable _reversedTid= null;
	
    private boolean deadlockExists = false;

	/**
	 * The matrix is sized once to threads.size(), and the table is used only for that count.
	 * Adding more vertices than that throws ArrayIndexOutOfBoundsException.
	 */
	public DirectedGraph(Hashtable threads) {
		super();
        _threads = threads;
        int maxsize = _threads.size();
        objList= new Object[ maxsize ]; //array for vertices
        adjMat= new Object[ maxsize ][ maxsize ]; //adjacency matrix
		nVerts= 0;
		for( int j=0; j<maxsize; j++ ) //clear adjacency
			for(int k=0; k<maxsize; k++ ) //matrix
				adjMat[j][k] = null;
        threadNumbers = new Hashtable();
	}

    public void addVertex(Object lab) //argument is label
    {

      // The new vertex takes index nVerts before the increment. A label added twice is remapped to
      // its newer slot, and the old slot stays in objList.
      threadNumbers.put( lab, new Integer( nVerts )); //put to list
      objList[nVerts++] = lab; //increment vertex count
    }

    /**
     * 
     * @param edge Monitor object
     * @param start Thread holding monitor
     * @param end Thread waiting on monitor
     */
    public void addEdge(Object edge, Object start, Object end) //from, to
    {
      // Both threads must already be vertices. An unknown one gives null, and unboxing it throws
      // NullPointerException. Only one monitor is kept per ordered pair, so a second edge between
      // the same threads replaces the first.
      int startThreadId = (Integer)threadNumbers.get( start );
      int endThreadId  = (Integer)threadNumbers.get( end );
      adjMat[startThreadId][endThreadId] = edge;
    }
    
    /**
     * Prints the _threadId of the thread at the given vertex index.
     * @param v vertex index
     */
    public void displayVertex(int v)
    {
      System.out.print( ((Thd)( objList[v] ))._threadId);
    }

    /**
     * Repeatedly removes a vertex with no outgoing edge, which also erases the edges pointing at
     * it, so its holders may become removable next. What survives in the first nVerts slots lies
     * on a wait cycle or leads into one. A self-edge counts as an edge, so a self-waiter is never
     * removed.
     */
    public void findCircularPattern()
    {
        while(nVerts>0) //while vertices remain,
         {                  
             int currentVertex = noSuccessors(); //get a vertex with no successors, or -1
             if(currentVertex== -1) //if no such vertex,
             {  //stop
                   return;
             }
             deleteVertex(currentVertex); //if it exists, delete it from graph
         }//end while
    }//end findCircularPattern()

    /**
     * Scans only the first nVerts rows and columns and returns the lowest index that has no
     * successor.
     */
    public int noSuccessors() //returns vert with no successors (or -1 if no such vert)
    {
       boolean isEdge; //edge from vertex to row?

       for(int row=0; row<nVerts; row++ ) //for each vertex,
        {
          isEdge = false; //check edges
          for(int col=0; col<nVerts; col++ )
           {
              if( adjMat[row][col] != null ) //if edge to another,
               {
                  isEdge = true;
                  break; //this vertex has a successor
               }
           }
          if( !isEdge ) //if no edges, has no successors
             return row;
        }
       return -1; //no
    }//end noSuccessors()

    public void deleteVertex(int delVert)
    {
       // Shifting closes the gap. With nVerts 3 and delVert 0, rows 1..2 move to 0..1 and row 2 is
       // cleared, then columns 1..2 move to 0..1. The deleted column is overwritten, so edges into
       // the removed vertex vanish too.
       if(delVert!=nVerts-1) //if not last vertex,
        {  //delete from vertexList
           for(int j=delVert; j<nVerts-1; j++ ) //delete from vertexList
              objList[j] = objList[j+1];
           for(int row=delVert; row<nVerts-1; row++ ) //delete row from adjMat
              moveRowUp(row, nVerts);
           // Rows are already shifted, so each column only needs nVerts-1 rows moved.
           for(int col=delVert; col<nVerts-1; col++ ) //delete col from adjMat
              moveColLeft(col, nVerts-1);
        }
       else //if last vertex,
       {
           // Clearing both the row and the column leaves slot nVerts-1 empty for the shrunk graph.
           for(int n=0; n<nVerts; n++ )
           {
              adjMat[delVert][n] = null;
              adjMat[n][delVert] = null;
           }

       }
       nVerts--; //one less vertex
    }//end deleteVertex()

    private void moveRowUp(int row, int length)
    {
       // Copies the next row up and nulls it, so the last row moved ends up empty.
       for(int col=0; col<length; col++ )
           {
              adjMat[row][col] = adjMat[row+1][col];
              adjMat[row+1][col] = null;
           }
     }
    private void moveColLeft(int col, int length)
    {
       for(int row=0; row<length; row++ )
           {
              adjMat[row][col] = adjMat[row][col+1];
              adjMat[row][col+1] = null;
           }
       
     }

    public void debugPrint() {
		{
        System.out.println("<p>Printing Graph:---------------------</p><br><br>");
        System.err.println("<table>"); //$NON-NLS-1$

        // Walks the full capacity of the matrix rather than nVerts.
        for (int j = 0; j < adjMat.length; j++)
        {
            System.err.println("\t<tr><td>"+j+"</td><td>"+((Thd)objList[j])._name+"</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        System.err.println("</table>"); //$NON-NLS-1$

        System.err.println("<table>"); //$NON-NLS-1$

        System.err.println("\t<tr>"); //$NON-NLS-1$

        System.err.print("<td>&nbsp;</td>"); //$NON-NLS-1$
        for (int k = 0; k < adjMat.length; k++)
            System.err.print("<td>["+k+"]</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


        System.err.println("\t</tr>"); //$NON-NLS-1$
        for (int j2 = 0; j2 < adjMat.length; j2++)
            {

                System.err.println("\t<tr>"); //$NON-NLS-1$

                System.err.print("<td>["+j2+"]</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                for (int k = 0; k < adjMat[j2].length; k++)
                {
                    if(adjMat[j2][k]== null)
                        System.err.print("<td>-</td>"); //$NON-NLS-1$
                    else
                        System.err.print("<td>"+ ((Monitor)adjMat[j2][k])._name+"</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
                System.err.println("\t</tr>"); //$NON-NLS-1$
            }
        System.err.println("</table>"); //$NON-NLS-1$
        }
    }
    public void debugPrint(String fileName) {

		PrintStream outstream= null;
		try {
            // If the file cannot be opened, the report goes to System.err instead.
            outstream= new PrintStream(new FileOutputStream(fileName));
		} catch (Exception ex) {
            ex.printStackTrace();
			System.err.println("IO Error:: Printing to err stream anyway."); //$NON-NLS-1$
			outstream= System.err;
		}
		{
        outstream.println("<p>Printing Graph:---------------------</p><br><br>");
        outstream.println("<table>"); //$NON-NLS-1$

        for (int j = 0; j < adjMat.length; j++)
        {
            outstream.println("\t<tr><td>"+j+"</td><td>"+((Thd)objList[j])._name+"</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }
        outstream.println("</table>"); //$NON-NLS-1$

        outstream.println("<table>"); //$NON-NLS-1$

        outstream.println("\t<tr>"); //$NON-NLS-1$

        outstream.print("<td>&nbsp;</td>"); //$NON-NLS-1$
        for (int k = 0; k < adjMat.length; k++)
            outstream.print("<td>["+k+"]</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


        outstream.println("\t</tr>"); //$NON-NLS-1$
        for (int j2 = 0; j2 < adjMat.length; j2++)
            {

                outstream.println("\t<tr>"); //$NON-NLS-1$

                outstream.print("<td>["+j2+"]</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                for (int k = 0; k < adjMat[j2].length; k++)
                {
                    if(adjMat[j2][k]== null)
                        outstream.print("<td>-</td>"); //$NON-NLS-1$
                    else
                        outstream.print("<td>"+ ((Monitor)adjMat[j2][k])._name+"</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
                outstream.println("\t</tr>"); //$NON-NLS-1$
            }
        outstream.println("</table>"); //$NON-NLS-1$
        }

    }


    public Object[] getObjectList() {
        return objList;
    }

    public Object[][] getResultMatrix() {
        return adjMat;
    }

    /**
     * The first argument indexes the holding thread's row, the second the waiting thread's column.
     * A too-high index gives null, while a negative one throws.
     */
    public Object getObjectAt(int col, int row) {
        Object tmp=null;

        if(adjMat != null)
            if (col < adjMat.length && row < adjMat[0].length) {
                tmp = adjMat[col][row];
            }
        return tmp;
    }

    public Object getObjectAt(Integer col, Integer row) {
        return getObjectAt(col.intValue(),row.intValue());
    }

    public Object getObjListObjectAt(int row) {
        Object tmp=null;
        if(objList != null)
            if (row < objList.length) {
                tmp = objList[row];
            }
        return tmp;
    }

    public Object getObjListObjectAt(Integer row) {
        return getObjListObjectAt(row.intValue());
    }
    
    /**
     * Builds the text report and must be called after putReversedTid, since TID lookups go through
     * _reversedTid. Self-edges become single-threaded entries. Every other edge is grouped into
     * chains and reported as a multi-threaded deadlock.
     */
    public Vector getNotNullPairs()
    {

        HashMap notNullPairs = new HashMap();
        String tmpValue=null;
        
        Vector thdRefAr= null;
        
        thdRefAr= new Vector();
        // Element 0 starts with a header line, so its size only exceeds 1 once a self-waiter is
        // listed. The later >1 checks rely on that.
        thdRefAr.add(new Vector());
        
        ((Vector)thdRefAr.get(0)).add("The following threads appear to be waiting on themselves.\nCheck to see if the application is simply in a timed wait or if it is going \nto wait indefinitely.  Further information can be found by looking in the \nOverall Thread Analysis section of this tool.\n"); //$NON-NLS-1$
        
        if(adjMat == null)
            return null;

        int selfWaiterCount=0;
        for (int row = 0; row < adjMat.length; row++)
        {
            for (int col = 0; col < adjMat[0].length; col++)
            {
                if(adjMat[row][col]!= null)         // we have a NotNull
                {
                    // a thread waiting on a monitor it holds itself
                    if(row==col)
                    {
                        ((Thd)objList[row]) .setSelfWaiter(true);
                        // The thread stays marked as a self-waiter even when it is filtered out of
                        // the report.
                        if(!((Thd)objList[row]) .waitingForWork())      // filter out freepool threads that are blocked
                        {
                            selfWaiterCount++;
                            tmpValue="Single-threaded waiter "+selfWaiterCount+":\n"+"\""+((Thd)objList[row])._name+"\" (TID:"+_reversedTid.get(((Thd)objList[row])._threadId)+") is waiting on "+((Monitor)adjMat[row][col])._name+"\n"; //$NON-NLS-1$
                            ((Vector)thdRefAr .get(0)).add(tmpValue);
                            tmpValue=null;
                        }
                    }
                    // capture the NotNull point
                    else
                    {
                        // Keyed by waiting column, as a thread waits on one monitor at a time, so
                        // a holder with several waiters keeps them all. Edges 2->3 and 2->5 give
                        // 3->2 and 5->2.
                        notNullPairs.put(new Integer(col), new Integer(row));
                    }
                }
            }
        }
        
        // split the not null pairs into chains, one Hashtable per chain
        Set notNullSet = notNullPairs.keySet();
        Iterator notNullIt = notNullSet.iterator();
        
        Integer key=null;
        Integer value= null;
        
        if(notNullIt.hasNext())
            key= (Integer)notNullIt.next();
        
        int cntr=0;                             // we can start at 0 since 0 is a legitimate id
        Vector deadlockSections= new Vector();
        deadlockSections.add(new Hashtable());
        // Follows waiter->holder links, moving each pair into the current section, until the
        // holder waits on nothing still in the map. The key set is a live view of the map, so a
        // fresh iterator sees only unconsumed keys. Start points follow hash order, so one path can
        // split: 1->2->3 entered at 2 gives {2->3} and then {1->2}.
        while(!(notNullPairs.isEmpty()))
        {
            value= ((Integer)notNullPairs.get(key));
            ((Hashtable)deadlockSections.get(cntr)).put(key,value);
            notNullPairs.remove(key);
            key= value;

            if(notNullPairs.get(key)== null)
            {
                if(!notNullPairs.isEmpty())
                {
                    // chain ended; start a new one from any remaining key
                    notNullIt= notNullSet.iterator();
                    key= (Integer)notNullIt.next();

                    cntr++;
                    deadlockSections.add(cntr, new Hashtable());
                }
            }
        }


        Vector vecReportThis=new Vector();

        Hashtable tmpHash=null;
        
        Iterator deadlockIt=null;
        
        Integer _thdId=null;        // Integer threadId, thread which holds a monitor
        Integer _waitFor=null;      // Integer threadId, thread which the _thd is holding on.
        
        for(int i=0; i< deadlockSections.size(); i++)
        {
            // Reset so that the first step of each section uses startThd.
            _waitFor=null;
            
            // get the deadlock Section
            tmpHash=(Hashtable)deadlockSections.get(i);

            // get Iterator for this hashtable
            deadlockIt= tmpHash.keySet().iterator();
            
            // start the chain at the first key, or at the key that no other key leads to
            Integer startThd=null;
            if(deadlockIt.hasNext())
            {
                vecReportThis.add("Multi-threaded deadlock "+(i+1)+":\n"); //$NON-NLS-1$
                startThd= (Integer)deadlockIt.next();
                if(tmpHash.containsValue(startThd))
                {
                    while(deadlockIt.hasNext())
                    {
                        Integer candidate=(Integer)deadlockIt.next();
                        if(!tmpHash.containsValue(candidate))
                        {
                            startThd= candidate;
                            break;
                        }
                    }
                }
            }
            // Walks the section from startThd along the holders, removing each waiter as it goes.
            // Each holder reached must be the next key in the section until the section is empty.
            while(tmpHash.size() > 0)
            {
                if(_waitFor==null)
                    _waitFor=startThd;
                else
                    _waitFor= _thdId;
                
                _thdId= ((Integer)(tmpHash.get(_waitFor)));
                tmpHash.remove(_waitFor);
                
                if(((Thd)objList[_thdId.intValue()]).isSelfWaiter())
                {
                    vecReportThis.add("Thread \""+ ((Thd)objList[_thdId.intValue()])._name+"\" is a self-waiter.  As a result, this deadlock is NON-circular.\n"); //$NON-NLS-1$
                }
                vecReportThis.add("\""+ ((Thd)objList[_thdId.intValue()])._name+"\" of (sys:"+((Thd)objList[_thdId.intValue()])._threadId+") (TID:"+_reversedTid.get(((Thd)objList[_thdId.intValue()])._threadId)+")\n"+"\tHolding Resource: "+ ((Monitor)adjMat[_thdId.intValue()][_waitFor.intValue()])._name+"\n"+"\tThread Waiting: \""+ ((Thd)objList[_waitFor.intValue()])._name+"\" (sys:"+((Thd)objList[_waitFor.intValue()])._threadId+") (TID:"+_reversedTid.get(((Thd)objList[_waitFor.intValue()])._threadId)+")\n"); //$NON-NLS-1$
            }
        }

        
        Vector fullSet= new Vector((vecReportThis.size()+(((Vector)thdRefAr.get(0)).size())));
        fullSet.add("\n\nDeadlock Detection Report\n------------------------\n"); //$NON-NLS-1$
        // deadlockExists is set by any multi-threaded entry or by any self-waiter beyond the
        // header line, and it is never cleared afterwards.
        if(!((vecReportThis.size()>0)||((Vector)thdRefAr.get(0)).size()>1))
            fullSet.add("No deadlock(s) found.\n");
        else
            deadlockExists=true;
            
        // Each section adds a title plus at least one line, so this holds whenever any section was
        // found.
        if(vecReportThis.size()>1)
            fullSet.add("The following threads appear to be in a circular deadlock.\nFurther information can be found by looking in the Overall Thread Analysis\nsection of this tool.\n"); //$NON-NLS-1$
        
        fullSet.addAll(vecReportThis);
        if(((Vector)thdRefAr .get(0)).size()>1)
            fullSet.addAll((Vector)thdRefAr .get(0));
        fullSet.add("------------------------"); //$NON-NLS-1$
        return fullSet;
    }




    public boolean getDeadlockExists() {
        return this.deadlockExists;
    }
    
    /**
     * Maps a Thd _threadId to the TID shown in the report. It must be set before getNotNullPairs.
     */
    public void putReversedTid(Hashtable reversedTid) {
        _reversedTid = reversedTid;
    }
}
