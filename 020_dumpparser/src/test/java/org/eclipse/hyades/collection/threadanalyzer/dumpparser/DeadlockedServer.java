package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import java.util.concurrent.CountDownLatch;

/**
 * A JVM to take a thread dump of: its threads Worker-1 and Worker-2 lock two objects in opposite
 * order and block for good. Prints "deadlocked" once both are blocked. The argument is the server
 * name the dump tool looks for.
 */
public class DeadlockedServer {
	public static void main(String[] args) throws InterruptedException {
		Object a = new Object();
		Object b = new Object();
		// Each worker holds its first lock before either asks for its second, so the opposite
		// order always ends in deadlock.
		CountDownLatch bothHoldOne = new CountDownLatch(2);
		Thread w1 = worker("Worker-1", a, b, bothHoldOne);
		Thread w2 = worker("Worker-2", b, a, bothHoldOne);
		// Both count down before blocking, so the latch alone cannot tell they are stuck; only the
		// BLOCKED state shows it.
		while (w1.getState() != Thread.State.BLOCKED || w2.getState() != Thread.State.BLOCKED)
			Thread.sleep(10);
		System.out.println("deadlocked");
		w1.join();
	}

	private static Thread worker(String name, Object first, Object second, CountDownLatch bothHoldOne) {
		Thread t = new Thread(() -> {
			synchronized (first) {
				bothHoldOne.countDown();
				try {
					bothHoldOne.await();
				} catch (InterruptedException e) {
					return;
				}
				synchronized (second) {
					System.out.println(name + " got both locks");
				}
			}
		}, name);
		t.start();
		return t;
	}
}
