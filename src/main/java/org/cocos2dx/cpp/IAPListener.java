/*
 * Receives the payment SDK's callbacks and turns them into log lines and shared status. A billing
 * result is mapped to one of PayService's BILL_* values, stored in PayService.mCurBillStatus and
 * sent to native code together with PayService.mCurType. The init result goes to IAPHandler as a
 * message, while query and unsubscribe results are only logged.
 */
package org.cocos2dx.cpp;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	
	private AppActivity context = null;
	private IAPHandler iapHandler = null;
	public IAPListener(AppActivity context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}
	
	
	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
		Log.i(PayService.TAG, "onBillingFinish=> code=" + code);
		String tips = "订购结果onBillingFinish=> ";

		// Codes 102, 104 and 1001 share the success path, 401 becomes BILL_CANEL, and every other
		// code becomes BILL_FAIL with the SDK's reason text.
		switch (code) {
		// codes treated as a completed order
		case 102:
		case 104:
		case 1001:
			// A null info on a success code skips the status write, so the native callback below
			// receives whatever status was stored before.
			if (info != null) {
			
				// Each field is appended only when present and not blank, so missing keys drop out
				// of the log line.
				String str = (String) info.get("LeftDay");
				if (str != null && str.trim().length() != 0) {
					tips += ",剩余时间 ： " + str;
				}
			
				str = (String) info.get("OrderId");
				if (str != null && str.trim().length() != 0) {
					tips += ",OrderID ： " + str;
				}
				str = (String) info.get("Paycode");
				if (str != null && str.trim().length() != 0) {
					tips += ",Paycode:" + str;
				}
				str = (String) info.get("TradeID");
				if (str != null && str.trim().length() != 0) {
					tips += ",tradeID:" + str;
				}
				str = (String) info.get("OrderType");
				if (str != null && str.trim().length() != 0) {
					tips += ",ORDERTYPE:" + str;
				}
				PayService.mCurBillStatus = PayService.BILL_SUCCESS;
			}
			break;
		case 401:
			tips = "401计费窗口关闭取消操作：" + Purchase.getReason(code);
			PayService.mCurBillStatus = PayService.BILL_CANEL;
			break;
		default:
			tips = "订购失败：" + Purchase.getReason(code);
			PayService.mCurBillStatus = PayService.BILL_FAIL;
			break;
		}
		// This runs for every code and pairs the status with the type that payJNI saved before the
		// order started.
		PayService.payCallBackNative(PayService.mCurType,PayService.mCurBillStatus);
		Log.i(PayService.TAG, tips);

	}

	@Override
	public void onInitFinish(int code) {
		Log.d(PayService.TAG, "onInitFinish=> code = " + code);
		// The message carries the SDK's reason text for the init code to IAPHandler.
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = "初始化结果：" + Purchase.getReason(code);
		msg.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
		Log.i(PayService.TAG, "onQueryFinish=> code=" + code);
		String tips = "查询成功,该商品已购买";
		// Only code 101 counts as already purchased, and its fields are appended the same way as
		// on the billing path.
		if (code == 101) {
			String str = (String) info.get("LeftDay");
			if (str != null && str.trim().length() != 0) {
				tips += ",剩余时间 ： " + str;
			}

			str = (String) info.get("OrderId");
			if (str != null && str.trim().length() != 0) {
				tips += ",OrderID ： " + str;
			}

			str = (String) info.get("Paycode");
			if (str != null && str.trim().length() != 0) {
				tips += ",Paycode:" + str;
			}
		} else {
			tips = "查询结果：" + Purchase.getReason(code);
		}
		Log.i(PayService.TAG, tips);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String tips = "退订结果：" + "onUnsubscribeFinish=>"
				+ Purchase.getReason(code);
		Log.i(PayService.TAG, tips);

	}
}
