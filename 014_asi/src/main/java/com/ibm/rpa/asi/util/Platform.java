/*
 * Detects the host operating system from the os.name property and runs external commands or
 * scripts through the matching shell, returning the process exit code. Commands go through
 * launchScript, which adds "cmd /c call" on Windows or "sh" for a single string elsewhere, and
 * then into runCommand. runCommand starts the process and drains its stdout and stderr on two
 * OutThread readers. When a buffer is passed, each reader keeps its lines, and runCommand appends
 * the stdout text and then the stderr text once both readers have finished. QUOTE_CHAR is set once
 * at class load, and quotePath uses it to wrap paths in double quotes only on Windows.
 */
package com.ibm.rpa.asi.util;

import com.ibm.icu.text.DateFormat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Calendar;

public class Platform  {
	/**
	 * Read once at class load, and isWindows, isHP and isLinux all test this cached value with
	 * startsWith, while getPlatform reads the property again.
	 */
	private static final String os = System.getProperties().getProperty("os.name"); //$NON-NLS-1$

	private static final String WINDOWS = "Windows"; //$NON-NLS-1$
	private static final String HP            = "HP"; //$NON-NLS-1$
	private static final String LINUX         = "Linux"; //$NON-NLS-1$
	/**
	 * Public and not final: it is set by the static block below, and reassigning it changes every
	 * later quotePath result.
	 */
	public static  String QUOTE_CHAR     = null;

	static {
		// Static initialisers run in textual order, so os is already set when isWindows is called
		// here.
		if ( isWindows() ) {
			QUOTE_CHAR = "\""; //$NON-NLS-1$
		} else {
			QUOTE_CHAR = ""; //$NON-NLS-1$
		}
	}

    /*************************************************************************************************************
     * Get platform
     * 
     * @return String - platform name: win, linux or aix.
     *************************************************************************************************************/
    public static String getPlatform  ()  {
	    String  platform ; 
	    
		platform = System.getProperty ( "os.name" ) ;			     //$NON-NLS-1$
		System.getProperty ( "os.arch" ) ;				             //$NON-NLS-1$
		
		// Uses indexOf, which matches anywhere in the name, unlike the startsWith checks below;
		// any name containing neither word, for example "Mac OS X", falls through to "aix".
		if  ( platform.indexOf ( WINDOWS  )  > -1  )  {
		    platform = "win" ;								         //$NON-NLS-1$
		}  
		else if (platform.indexOf ( LINUX ) > -1) {
			platform = "linux" ;								     //$NON-NLS-1$
		}	
		else  {
		    platform = "aix" ;								         //$NON-NLS-1$
		}
		return  platform  ;
	}  
    
	public static String getTimeStamp() {
		Calendar now = Calendar.getInstance();
		// ICU's default formatter uses the SHORT date and time style of the default locale, and
		// the result is wrapped as "[date time] " with a trailing space, ready to prefix a log
		// line.
		DateFormat dateFormat = DateFormat.getInstance();
		String dateAndTime = dateFormat.format(now.getTime());
		dateAndTime = "[" + dateAndTime + "] ";//$NON-NLS-1$//$NON-NLS-2$

		return dateAndTime;
	}

    public static boolean isWindows() {
        return os.startsWith(WINDOWS) ;
    }

    public static boolean isHP() {
        return os.startsWith(HP) ;
    }

	public static boolean isLinux() {
		return os.startsWith(LINUX);
	}

    /**
     * Reads one process stream line by line on its own thread, optionally echoing each line to a
     * console stream and keeping a copy.
     */
    private static class OutThread extends Thread  {
        private BufferedReader _br  ;
        private PrintStream    _consoleOut   ;
        private StringBuffer   _storedOutput ;
        
        public  OutThread ( InputStream is,
                            PrintStream consoleOut,
                            boolean     storeOutput ) {
            _br = new BufferedReader ( new InputStreamReader ( is ) );
            _consoleOut   = consoleOut ;
            // The buffer stays null when storage is off, and runCommand calls getStoredOutput only
            // when it asked for storage.
            if ( storeOutput )  {
                _storedOutput = new StringBuffer() ;
            }
        }  
        
        public void run ()  {
            try  {
                String line ;
                // Echoing happens only when the RPA_Install_DEBUG system property is set, whatever
                // its value.
                boolean isDebugMode = ( System.getProperty ( "RPA_Install_DEBUG" ) != null ); //$NON-NLS-1$
                // The loop ends at end of stream, and any exception ends the thread quietly,
                // keeping whatever was stored so far.
                while ( ( line = _br.readLine() ) != null ) {
                    if ( isDebugMode )  {
                        _consoleOut.println ( line ) ;
                    }
                    if ( _storedOutput != null )  {
                        synchronized  ( _storedOutput ) {
                            // Lines are appended without separators, so the output lines "a" and
                            // "b" are stored as "ab".
                            _storedOutput.append ( line ) ;
                        }  
                    } 
                }
            } catch (Exception e) {
            }
        }
        
        public StringBuffer getStoredOutput() {
            synchronized  ( _storedOutput ) {
                return _storedOutput ;
            }  
        }
    }  

    public static int launchScript ( String cmdLine ) {
    	return launchScript(cmdLine, null);
    }
    
    public static int launchScript ( String cmdLine ,
                                     StringBuffer storedOutput ) {  
        if ( Platform.isWindows() ) { 
          return runCommand( "cmd /c call " + cmdLine , storedOutput) ; //$NON-NLS-1$
        }  else  {
          return runCommand( "sh " + cmdLine, storedOutput) ; //$NON-NLS-1$
        }  
        
    }  
    
    public static int launchScript ( String [] cmdLine ,
                                     StringBuffer storedOutput ) {  
        if ( Platform.isWindows() ) {
            // Three extra slots hold the prefix, so {"a.bat","x"} becomes
            // {"cmd","/c","call","a.bat","x"}; on other systems the array runs unchanged, with no
            // "sh" added.
            String [] winCmdLine = new String [ cmdLine.length + 3 ] ;
            winCmdLine [ 0 ] = "cmd" ; 
            winCmdLine [ 1 ] = "/c" ; 
            winCmdLine [ 2 ] = "call" ;
            System.arraycopy ( cmdLine , 0 , winCmdLine , 3 , cmdLine.length ) ;
            cmdLine = winCmdLine ;
        }
        
        return runCommand ( cmdLine, storedOutput) ; 
    }  
        
    public static int runCommand ( String cmdLine ,
                                   StringBuffer storedOutput ) {  
        try {
            
            if (System.getProperty("RPA_Install_DEBUG") != null) { //$NON-NLS-1$
               System.out.println("cmdline: " + cmdLine); //$NON-NLS-1$
            } 
            // Runtime.exec(String) splits the line on whitespace, so each space-separated word
            // becomes a separate argument.
            Process  p         = Runtime.getRuntime().exec ( cmdLine ) ;
           
            OutThread stdoutThread = new OutThread ( p.getInputStream()  , 
                                                     System.out          , 
                                                     storedOutput != null);
            OutThread stderrThread = new OutThread ( p.getErrorStream()  , 
                                                     System.err          , 
                                                     storedOutput != null);
            stdoutThread.start() ;
            stderrThread.start() ;
            // The joins after waitFor make sure both readers have reached end of stream before
            // their stored text is read.
            int exit = p.waitFor() ;
            stdoutThread.join() ;
            stderrThread.join() ;
            // The stdout text is appended first and the stderr text second, so the two streams are
            // never interleaved.
            if ( storedOutput != null )  {
                storedOutput.append ( stdoutThread.getStoredOutput() ) ;
                storedOutput.append ( stderrThread.getStoredOutput() ) ;
            }  
            return exit ;
        } catch  ( Exception any ) {
            // A failure to start the process, or an interrupted wait, also returns -1.
            return -1 ;
        }  
    } 
    
    /**
     * Same flow as the String version, but exec(String[]) passes each element as one argument, so
     * spaces inside an element stay intact.
     */
    public static int runCommand ( String [] cmdLine ,
                                   StringBuffer storedOutput ) {  
        try {
            
            if (System.getProperty("RPA_Install_DEBUG") != null) { //$NON-NLS-1$
               System.out.println("cmdline: " + Arrays.toString(cmdLine)); //$NON-NLS-1$
            } 

            Process  p         = Runtime.getRuntime().exec ( cmdLine ) ;
            OutThread stdoutThread = new OutThread ( p.getInputStream()  , 
                                                     System.out          , 
                                                     storedOutput != null);
            OutThread stderrThread = new OutThread ( p.getErrorStream()  , 
                                                     System.err          , 
                                                     storedOutput != null);
            stdoutThread.start() ;
            stderrThread.start() ;
            int exit = p.waitFor() ;
            stdoutThread.join() ;
            stderrThread.join() ;
            if ( storedOutput != null )  {
                storedOutput.append ( stdoutThread.getStoredOutput() ) ;
                storedOutput.append ( stderrThread.getStoredOutput() ) ;
            }  
            return exit ;
        } catch  ( Exception any ) {
            return -1 ;
        }  
    }
    
    public static String quotePath(String path) {
       // Needs at least two characters, or charAt(1) throws; on Windows "C:\dir a" becomes C:"\dir
       // a" and "dir" becomes "dir" with quotes, while elsewhere QUOTE_CHAR is empty and the path
       // is returned unchanged.
       if (path.charAt(1) == ':') {
    	   path = path.charAt(0) + ":" + QUOTE_CHAR + path.substring(2); //$NON-NLS-1$
       } else {
    	   path = QUOTE_CHAR + path; 
       }
       
       return path + QUOTE_CHAR; 
    }

}
