/*
 * Bound to the main looper, so messages sent from any thread are handled, and their toasts shown,
 * on the UI thread.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/** Shows the SDK's init result (message 10000, its text as obj) to the player. */
public class IAPHandler extends Handler {
	private AppActivity context = null;

	public IAPHandler(AppActivity context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 10000) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
