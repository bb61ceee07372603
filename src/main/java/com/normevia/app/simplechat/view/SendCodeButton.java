/*
 * Subclass of SendCodeTextView that adds no behavior of its own. Each constructor passes its
 * arguments straight to the matching parent constructor.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发送验证码按钮：与 SendCodeTextView 相同的 60 秒倒计时，布局里以按钮样式使用
 */
public class SendCodeButton extends SendCodeTextView {

    public SendCodeButton(Context context) {
        super(context);
    }

    public SendCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
