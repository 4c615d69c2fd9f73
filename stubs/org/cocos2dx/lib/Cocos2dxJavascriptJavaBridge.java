package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JavaScript engine,
 * so each script is logged under this class's name, where it can be seen.
 */
public class Cocos2dxJavascriptJavaBridge {

    /**
     * Only logs the script, unlike Cocos2d-x, which runs it in its JavaScript engine.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
