package org.eclipse.hyades.test.collection.framework;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * This is a testcase for java stdio collection. It prints timestamps and
 * requests the user to input strings.
 * 
 */
public class InOut {

    /**
     * Creates a new InOut.
     */
    public InOut() {
        super();
    } // InOut

    /**
     * Runs inout testcase.  This method, together with the class constructor, 
     * does very little.  On entry a timestamp is issued, and request is made 
     * for user to enter some data.  On exit the method gives another request 
     * for data and another timestamp is issued, before exiting.
     * 
     * @param args  This is not used by the method.
     */
    public static void main(String[] args) {
          InOut aInOut = new InOut();  
          Date strtDate = new Date();
          System.out.println("Start timestamp = "+strtDate);

          BufferedReader in = new BufferedReader
           (new InputStreamReader(System.in));
          try {
            System.out.println("\nPlease enter a string : ");
            String line = in.readLine();
            System.out.println("String read in:"+"\n" + line);
          }
          catch (Exception ex) {
               // Any failure reading or printing is swallowed so the run always reaches the end
               // timestamp.
               ;
          }

        aInOut.methodA();

          try {
            System.out.println("\nPlease enter another string : ");
            String line = in.readLine();
            System.out.println("String 2 read in:"+"\n"+line+"\n");
          }
          catch (Exception ex) {
               ;
          }

          Date endDate = new Date();
          System.out.println("End timestamp = "+endDate);
      // Milliseconds divided by 1000.0 gives seconds with a fraction, e.g. 2500 ms becomes 2.5
      // sec.
      Float elapsedtime = new Float((endDate.getTime() - strtDate.getTime()) / 1000.);
          System.out.println("elapsed time = " + elapsedtime + " sec");
    } // main

    /**
     * A simple, artificial, method.
     * 
     */
  public void methodA()
  {
    Date curdate = new Date();
   int j = 1;

    // The loop only spends some time; j is never read afterwards.
    for(int i=0; i< 10000 ; i++) {
      j = i*3 + j;
     }
    System.out.println("\nCurrent timestamp = "+ curdate);

  } // methodA

} // InOut
