/*
 * Sends a broadcast with the given action through the supplied context, carrying the extra string
 * under the key "flag".
 */
package com.quaratra.kcube.ui;

import android.content.Context;
import android.content.Intent;

public class SendBroadCast {

    public static void mSendBroadCast(Context context, String action, String extra) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("flag", extra);
        context.sendBroadcast(intent);

    }
}
