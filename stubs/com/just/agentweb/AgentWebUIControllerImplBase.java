/*
 * Replacement of AgentWeb (com.just.agentweb:agentweb), which no registry serves: the base of the app's
 * UIController (an unreferenced helper): onShowMessage logs the message, onSelectItemsPrompt shows the
 * items in a list dialog and hands the chosen index to the callback as Message.what.
 */
package com.just.agentweb;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    protected String TAG = getClass().getSimpleName();

    public void onShowMessage(String message, String from) {
        Log.i(TAG, "onShowMessage: " + message + " (" + from + ")");
    }

    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setItems(items, (dialog, which) -> {
                    if (callback != null) {
                        Message message = Message.obtain();
                        message.what = which;
                        callback.handleMessage(message);
                    }
                })
                .show();
    }
}
