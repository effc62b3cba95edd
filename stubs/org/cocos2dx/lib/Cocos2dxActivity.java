// Stand-in for the cocos2d-x engine's activity. The real one loads the game's native library,
// which holds PayService.payCallBackNative, and shows the game's view; this one is a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
