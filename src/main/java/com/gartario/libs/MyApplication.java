/*
 * Application subclass that calls Initializer.init(3) at process start and then keeps itself in a
 * static field.
 */
package com.gartario.libs;

import android.app.Application;
import android.os.Handler;
import android.util.Pair;

import com.gartario.libs.init.Initializer;

import java.util.List;

public class MyApplication extends Application {

	public static final String TAG = MyApplication.class.getSimpleName();
	
	private static MyApplication instance;
	private List<Pair<Integer, Handler.Callback>> callbacks = null;

	@Override
	public void onCreate() {
		super.onCreate();

		Initializer.init(3);
		
		// Assigned only after init returns, so code run during init sees null here.
		instance = this;
	}
}
