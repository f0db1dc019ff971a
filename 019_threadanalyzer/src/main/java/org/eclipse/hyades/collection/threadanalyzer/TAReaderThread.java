package org.eclipse.hyades.collection.threadanalyzer;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Copies a child process's output and error streams to one sink until each of them ends, so the
 * child never stalls on a full pipe.
 */
public class TAReaderThread extends Thread {
	private InputStream _out = null;
	private InputStream _err = null;
	private PrintStream _sink = null;

	public TAReaderThread(InputStream out, InputStream err, PrintStream sink) {
		_out = out;
		_err = err;
		_sink = sink;
	}

	public void run() {
		// Error output is copied on its own thread, since one thread reading both streams could
		// block on one while the child fills the other pipe.
		Thread errCopy = new Thread() {
			public void run() {
				copy(_err);
			}
		};
		errCopy.start();
		copy(_out);
		try {
			// run ends only after both streams have ended, unless it is interrupted while waiting.
			errCopy.join();
		} catch (InterruptedException e) {
			//do nothing
		}
	}

	private void copy(InputStream in) {
		byte[] buf = new byte[4096];
		try {
			for (int n = in.read(buf); n >= 0; n = in.read(buf))
				_sink.write(buf, 0, n);
		} catch (IOException e) {
			// the stream was closed; nothing more to copy
		}
		// Flushed once the stream ends or fails, so a sink without autoflush still shows the last
		// output.
		_sink.flush();
	}
}
