package org.eclipse.hyades.collection.threadanalyzer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Properties;
import java.util.Vector;

/**
 * A monitor class to represent a resource that is locked by an object.
 */
public class Monitor
implements Externalizable
{
	// Externalizable
	private static final long serialVersionUID = -3111401791460022388L;

	// Versionability
	private static int _curVersion = 1;

	//  Member vars
	private int 	_version = -1;
	public String 	_name  = null;	// eg "java.util.Hashtable@386e5d3b, which is held by Various"
	public int 		_ID = -1;
	public Thd 		_owner = null;
	public Vector 	_waiters=null; // Vector of Thds
	public int 		_monitor_type = -1;
	private Properties _props = null; // arbitrary metadata

	// types of monitors we know about
	public static final int WAIT_MONITOR = 1;
	public static final int SYNC_MONITOR = 2;

	/**
	 * Each new monitor takes its _ID from DumpData.getID(). The no-arg constructor is for
	 * Externalizable only and leaves _waiters and _props null until readExternal.
	 */
	public Monitor(String monitorName, int monitor_type) {
		super();	
		_version = _curVersion;
		_name = monitorName;
		_monitor_type = monitor_type;
		_ID = DumpData.getID();
		_waiters = new Vector();
		_owner = null;
		_props = new Properties();
	}


	public String getProperty(String name){ return _props.getProperty(name); }
	public void setProperty(String name, String value){ _props.setProperty(name, value); }
	/**
	 * Add a waiter to the list of waiters.
	 * @param t - waiting Thd that is not the _owner
	 */
	public void addWaiter(Thd t) {
		// Also points the thread back at this monitor through setWaitMonitor.
		_waiters.add(t);
		t.setWaitMonitor(this);
	}

	// Getters and setters
	public int getId(){
		return _ID;
	}

	public void setOwner(Thd t){
		_owner = t;
	}


	/**
	 * Get an array of strings allowing custom display
	 * @param int scopenum - the scope number. This wrapper ensures we can expand upwards as needed
	 * @param boolean deepdive - if true, push to children
	 * @return a Vector containing the pieces
	 */
	public Vector format(int scopenum, boolean deepdive) {
		Vector out = new Vector();
		String prefix ="";
		String indent="   ";  // 3 spaces
		// Three spaces per scope level, so scopenum 2 gives a six-space prefix. Waiters are
		// formatted one level deeper.
		for (int i=0; i<scopenum;i++)
			prefix += indent;
		out.add( prefix+"=="+TAUtils.getNLSValue("ta.format.MonitorDump", "Monitor dump")+"==" ); //$NON-NLS-1$
		out.add( prefix+indent+_name );
		out.add( prefix+indent+indent+TAUtils.getNLSValue("ta.format.Waiters", "Waiters")+"....... "+_waiters.size()); //$NON-NLS-1$
		{	scopenum++;
			for(int w=0; w< _waiters.size(); w++)
				out.addAll(((Thd)_waiters.elementAt(w)).format(scopenum, deepdive));
		}
		return out;
	}

	public void print(int scopenum, boolean deepdive) {
		Vector lines = format(scopenum, deepdive);
		for(int i=0; i<lines.size(); i++)
			System.out.println( lines.elementAt(i) );
	}



	public String getName() {
		return this._name;
	}

	// Externalizable
	public Monitor(){
	}

	/**
	 * Field order here must match readExternal exactly. Waiters go out as Thd ids rather than
	 * objects, while the owner is written whole. The version written is _curVersion, not _version.
	 */
	public void writeExternal(ObjectOutput out)
	throws IOException {
	  out.writeInt( _curVersion );
	  //	Member vars
	  out.writeObject (_name);
	  out.writeInt (_ID);
	  out.writeObject (_owner);
	  // waiters are written as thread ids
	  int num = _waiters.size();
	  out.writeInt(num );
	  for(int w=0; w<num; w++)
		  out.writeInt(((Thd)_waiters.elementAt(w)).getId());
	  
	  out.writeInt (_monitor_type);
	  out.writeObject(_props);
	}

	public void readExternal(ObjectInput in)
	throws IOException,ClassNotFoundException {

	  // version
	  _version = in.readInt();

	  //	Member vars
	  _name = (String) in.readObject();
	  _ID = in.readInt();
	  _owner = (Thd) in.readObject();
	  int num = in.readInt();
	  _waiters = new Vector();
	  for (int w=0;w<num;w++){
		  int id = in.readInt();
		  // Until fixupWaiters runs, _waiters holds Integers, so the Thd casts in format and
		  // writeExternal would fail.
		  _waiters.add(new Integer(id)); // denormalize to an Integer id; resolved later by fixupWaiters
	  }

	  _monitor_type = in.readInt();
	  _props = (Properties ) in.readObject();
	}
	
	/**
	 * Call exactly once after readExternal, since a second call would cast Thd elements to Integer
	 * and throw ClassCastException. Each id is replaced by whatever getThreadById returns for it.
	 */
	public void fixupWaiters(DumpData _d){
		Vector oldw=_waiters;
		_waiters = new Vector();
		
		// we're fixing up the Monitor waiters after they've been denormalized to ints.
		int num=oldw.size();
		if (num>0){
			for(int w=0; w<num; w++){
				Thd t=_d.getThreadById( (Integer) oldw.elementAt(w) );
				_waiters.add(t);
		  }// end for _waiters
		} // end if num > 0

	}// end fixupWaiters

}
