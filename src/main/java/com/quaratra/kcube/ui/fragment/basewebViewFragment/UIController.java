/*
 * An AgentWeb UI controller that keeps the base behaviour for messages and select-item prompts,
 * only logging each message. The constructor stores the given Activity.
 */
package com.quaratra.kcube.ui.fragment.basewebViewFragment;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {

    private Activity mActivity;

    public UIController(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // TAG is not declared in this class, so it comes from the superclass.
        Log.i(TAG, "message:" + message);

    }


    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, items, callback);


    }
}
