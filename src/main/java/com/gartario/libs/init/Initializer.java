package com.gartario.libs.init;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the app-wide main-thread handler and a background thread pool of the given size.
 */
public class Initializer {

	private static Handler handler;
	private static ExecutorService executor;

	public static synchronized void init(int threads) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newFixedThreadPool(threads);
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static ExecutorService getExecutor() {
		return executor;
	}
}
