/*
 * Connects this program's console to another process's standard streams. InThread forwards lines
 * typed on System.in to the process's stdin, and OutThread and ErrThread copy the process's stdout
 * and stderr to System.out and System.err byte by byte. The setters must be called before start().
 */
package org.eclipse.hyades.test.collection.framework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Provides a basic interface to read and write from an application process.
 * 
 */
public class UserConsole {

  private PrintWriter bStdin = null;
  private InputStream stdout = null;
  private InputStream stderr = null;

  private InThread in = new InThread(this);
  private OutThread out = new OutThread(this);
  private ErrThread err = new ErrThread(this);

  public UserConsole() {
    // Daemon threads let the JVM exit while a thread is still blocked on a read; this must be set
    // before start.
    in.setDaemon(true);
    out.setDaemon(true);
    err.setDaemon(true);
  }

  public void setStdin(OutputStream out) {
    bStdin = new PrintWriter(new OutputStreamWriter(out));
  }

  public void setStdout(InputStream in) {
    stdout = in;
  }

  public void setStderr(InputStream in) {
    stderr = in;
  }

  /**
   * Each thread reads its stream field once when it starts and returns at once if it is null, so a
   * stream set after this call is never used.
   */
  public void start() {
    in.start();
    out.start();
    err.start();
  }

  static class InThread extends Thread {

    final UserConsole console;

    public InThread(UserConsole console) {
      this.console = console;
      setName("stdin");
    }

    public void run() {
      BufferedReader bRead = new BufferedReader(new InputStreamReader(System.in));
      if (console.bStdin == null)
        return;
      try {
        while (true) {
          String str = bRead.readLine();
          // end of input
          if (str == null)
            break;
          console.bStdin.println(str);
          // Flushing after every line makes it reach the process right away instead of waiting for
          // the writer's buffer to fill.
          console.bStdin.flush();

        }
        // Closing passes the end of input on to the process.
        console.bStdin.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }

  static class OutThread extends Thread {

    final UserConsole console;

    public OutThread(UserConsole console) {
      this.console = console;
      setName("stdout");
    }

    public void run() {
      if (console.stdout == null)
        return;
      try {
        int b;
        // read returns -1 when the process closes its stdout, which ends the copy loop.
        while ((b = console.stdout.read()) != -1)
          System.out.print((char) b);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }

  static class ErrThread extends Thread {

    final UserConsole console;

    public ErrThread(UserConsole console) {
      this.console = console;
      setName("stderr");
    }

    public void run() {
      if (console.stderr == null)
        return;
      try {
        int b;
        while ((b = console.stderr.read()) != -1)
          System.err.print((char) b);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }
}
