// Stand-in for the cocos2d-x engine's activity: a plain Activity. The engine, its GL view and the
// game's native library are not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
