// Stand-in for vivo push (com.vivo.push.sdk): only what this app uses (VivoReceiver extends it with an empty body).
// Push is a device/cloud service: a plain stand-in; nothing delivers vivo push intents, so onReceive does nothing.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
