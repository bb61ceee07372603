package com.normevia.app.simplechat.receiver;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * Vivo push receiver
 */
public class VivoReceiver extends OpenClientPushMessageReceiver {
}
