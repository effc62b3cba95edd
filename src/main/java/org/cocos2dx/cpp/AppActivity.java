/*
 * Stores the created activity in a static field so it can be served as a Context, then starts
 * PayService with it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private static AppActivity activity = null;

	/**
	 * Null before the first onCreate.
	 */
	public static Context getActivityContext() {
		return activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PayService reads getActivityContext(), so the activity is kept first.
		activity = this;
		new PayService(this);
	}
}
