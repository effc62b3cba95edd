/*
 * Java side of the native payment bridge. The constructor sets up the SDK with app info and a
 * shared listener and handler. payJNI then records the caller's type in mCurType and starts a
 * LooperThread for each order. IAPListener later writes mCurBillStatus and passes both values to
 * payCallBackNative. The constructor must run before payJNI, which uses the static context and
 * listener it sets.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.Purchase;

public class PayService {
	public static final String TAG = "cocos2d-x-mmSDK";

	/**
	 * These are the status values passed as the second argument of payCallBackNative.
	 */
	public static final int BILL_FAIL = 0;
	public static final int BILL_CANEL = 1;
	public static final int BILL_SUCCESS = 2;
	private static final int SHOP_FEE_TYPE = 1;
	private static final int PAY_FEE_TYPE = 2;
	private static final int PROP_FEE_TYPE = 3;
	private static final int RELIVE_FEE_TYPE = 4;
	private static final int SUIT_FEE_TYPE = 5;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private static IAPListener mPayListener = null;
	private static IAPHandler mPayHandler = null;

	private static Context mcontext;

	public static int mCurType = 0;
	public static int mCurBillStatus = 0;

	/**
	 * type is the one given to payJNI, not the paycode. value is one of the BILL_* constants.
	 */
	public static native void payCallBackNative(int type, int value);

	public PayService(final AppActivity nowActivity) {
		mcontext = AppActivity.getActivityContext();
		mPayHandler = new IAPHandler(nowActivity);
		mPayListener = new IAPListener(nowActivity, mPayHandler);

		try {
			Purchase.getInstance().setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
			Log.i(TAG, "purchase-setAppInfo: Exception=>" + e1.getLocalizedMessage());
		}

		// Each SDK step has its own try block, so init still runs after setAppInfo fails.
		try {
			Purchase.getInstance().init(mcontext, mPayListener);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "purchase-init: Exception=>" + e.getLocalizedMessage());
		}
	}

	public static void payJNI(String paycode, int type) {
		// mCurType holds only the latest call's type, and the listener reads it when the billing
		// result arrives.
		mCurType = type;
		new LooperThread(mcontext, paycode, mPayListener).start();
	}
}
