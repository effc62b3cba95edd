// Stand-in for the purchase SDK, a billing service that no registry serves. It keeps the app
// info, reports init, and answers every order unpaid: nothing here makes an order succeed.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int NO_APP_INFO = 110;
	public static final int UNPAID = 402;
	private static final Purchase instance = new Purchase();
	private boolean hasAppInfo = false;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		hasAppInfo = appId != null && appKey != null;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(hasAppInfo ? INIT_OK : NO_APP_INFO);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case NO_APP_INFO:
			return "缺少应用信息";
		case 401:
			return "用户取消";
		case UNPAID:
			return "未付费";
		default:
			return "未知结果 " + code;
		}
	}
}
