/*
 * Starts AppActivity, runs pending main-looper work so the init toast appears, and prints it. It
 * then pays with the paycode and type given as system properties and prints the first callback
 * ShadowPayService captures.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The start: launches the game, then pays as its native code would (-Dpaycode=, -Dtype=). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPayService.class)
public class Launch {
	@Test
	public void run() throws Exception {
		Robolectric.buildActivity(AppActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("shown: " + ShadowToast.getTextOfLatestToast());
		// A missing or non-numeric -Dtype makes parseInt throw before any payment.
		PayService.payJNI(System.getProperty("paycode"), Integer.parseInt(System.getProperty("type")));
		// Null means nothing arrived within ten seconds.
		int[] got = ShadowPayService.next();
		System.out.println(got == null ? "no payCallBackNative" : "payCallBackNative(" + got[0] + ", " + got[1] + ")");
	}
}
