/*
 * Checks under Robolectric, with ShadowPayService catching native callbacks, that launch shows the
 * init result and an order ends unpaid. It also checks that IAPListener turns billing codes into
 * PayService statuses and that query and unsubscribe results are logged. Each test starts with an
 * empty callback queue and a fresh activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPayService.class)
public class PayServiceTest {
	private AppActivity activity;
	private IAPListener listener;

	@Before
	public void launch() {
		// The queue is static, so callbacks left by an earlier test would be read here.
		ShadowPayService.calls.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs queued main-looper messages, among them the one that shows the init toast.
		shadowOf(Looper.getMainLooper()).idle();
		listener = new IAPListener(activity, new IAPHandler(activity));
	}

	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(PayService.TAG);
		// Throws if nothing was logged under the tag.
		return logs.get(logs.size() - 1).msg;
	}

	private static void assertCallback(int type, int status) {
		// poll does not wait; an empty queue gives null and fails the check.
		assertArrayEquals(new int[] { type, status }, ShadowPayService.calls.poll());
	}

	@Test
	public void launchShowsInitResult() {
		assertSame(activity, AppActivity.getActivityContext());
		assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payEndsUnpaid() throws Exception {
		PayService.payJNI("30000000000001", 3);
		// The stub answers every order UNPAID, which is expected back as BILL_FAIL.
		assertArrayEquals(new int[] { 3, PayService.BILL_FAIL }, ShadowPayService.next());
	}

	@Test
	public void billingRules() throws Exception {
		PayService.payJNI("30000000000001", 5);
		// Drops the unpaid callback; the listener results below are expected to carry the type 5
		// given here.
		ShadowPayService.next();
		HashMap<String, String> info = new HashMap<>();
		info.put("OrderId", "42");
		info.put("Paycode", " ");
		listener.onBillingFinish(102, info);
		assertCallback(5, PayService.BILL_SUCCESS);
		assertEquals("订购结果onBillingFinish=> ,OrderID ： 42", lastLog());
		listener.onBillingFinish(401, info);
		assertCallback(5, PayService.BILL_CANEL);
		// An unlisted code with null info is still expected to count as a cancel.
		listener.onBillingFinish(1001, null);
		assertCallback(5, PayService.BILL_CANEL);
		listener.onBillingFinish(Purchase.UNPAID, info);
		assertCallback(5, PayService.BILL_FAIL);
	}

	@Test
	public void queryAndUnsubscribeAreLogged() {
		HashMap<String, String> info = new HashMap<>();
		info.put("LeftDay", "3");
		info.put("OrderId", "");
		listener.onQueryFinish(101, info);
		assertEquals("查询成功,该商品已购买,剩余时间 ： 3", lastLog());
		listener.onQueryFinish(401, null);
		assertEquals("查询结果：" + Purchase.getReason(401), lastLog());
		listener.onUnsubscribeFinish(401);
		assertEquals("退订结果：onUnsubscribeFinish=>" + Purchase.getReason(401), lastLog());
	}
}
