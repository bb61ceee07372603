/*
 * Password field that starts masked and switches between masked and visible text each time a bound
 * image view is tapped. The showPwd flag drives both the input type and the image's selected
 * state, so the two stay in step. Until setIvPwdState is called, nothing can reveal the text.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：默认隐藏密码，点击绑定的图标切换显示/隐藏（图标 selected 表示正在显示）
 */
public class MainPwdEditText extends AppCompatEditText {
    /**
     * True while the text is shown in plain form; it starts false, which matches the masked input
     * type set in init.
     */
    private boolean showPwd;

    public MainPwdEditText(Context context) {
        super(context);
        init();
    }

    public MainPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setIvPwdState(ImageView ivPwdState) {
        ivPwdState.setSelected(showPwd);
        ivPwdState.setOnClickListener(v -> {
            showPwd = !showPwd;
            setInputType(InputType.TYPE_CLASS_TEXT | (showPwd
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            ivPwdState.setSelected(showPwd);
            if (getText() != null) {
                // Puts the cursor back after the last character once the input type has been
                // swapped.
                setSelection(getText().length());
            }
        });
    }
}
