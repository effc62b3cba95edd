/*
 * Places one purchase order on its own thread. It prepares a Looper, orders with the given paycode
 * and listener, then loops that thread's message queue so the thread keeps processing messages
 * afterwards.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import mm.purchasesdk.Purchase;

class LooperThread extends Thread {

	private Context mActivity;
	public IAPListener mPayListener;
	public String paycode;

	public LooperThread(Context activity, String paycode,
			IAPListener payListener) {
		mActivity = activity;
		mPayListener = payListener;
		this.paycode = paycode;
	}

	@Override
	public void run() {
		
		Log.i(PayService.TAG, "---------run----------");
		Log.i(PayService.TAG, "MMSDK-pay: paycode=" + paycode);
		// Exceptions from prepare or order are only logged, and no billing status is set for them.
		try {
			Log.i(PayService.TAG, "------777-----------");
			Looper.prepare();			

			Purchase.getInstance().order(mActivity, paycode, mPayListener);
			Log.i(PayService.TAG, "------order-----------");
			Looper.loop();
		} catch (Exception e) {

			e.printStackTrace();
			Log.i(PayService.TAG, "Exception=>" + e.getLocalizedMessage());
		}
	}

}
