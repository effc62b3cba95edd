/*
 * Replaces PayService's native callback under Robolectric with one that queues each (type, status)
 * pair. Tests can then read the callbacks in order, even when they come from other threads.
 */
package org.cocos2dx.cpp;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The game's native part under Robolectric: takes each payCallBackNative(type, status). */
@Implements(PayService.class)
public class ShadowPayService {
	/**
	 * Static, so it outlives each test; tests clear it themselves.
	 */
	static final LinkedBlockingQueue<int[]> calls = new LinkedBlockingQueue<>();

	@Implementation
	protected static void payCallBackNative(int type, int value) {
		calls.add(new int[] { type, value });
	}

	/** Waits a bounded time for the next callback; null if none came. */
	static int[] next() throws InterruptedException {
		return calls.poll(10, TimeUnit.SECONDS);
	}
}
