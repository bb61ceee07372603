package com.normevia.app.simplechat.ui.chat.av;

import com.hyphenate.easecallkit.ui.EaseVideoCallActivity;

/**
 * 音视频通话界面: the EaseCallKit call screen, registered with
 * EaseCallKit.registerVideoCallClass and passed to startSingleCall.
 */
public class VideoCallActivity extends EaseVideoCallActivity {
}
