/*
 * A centred text button with two looks that setBtnEnabled switches by changing the enabled state,
 * text colour and background together. It can follow an EditText: the state is set once when bound
 * and set again after every text change, by comparing the text length with a minimum.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.normevia.app.simplechat.R;

/**
 * 蓝色主按钮：不可用时为灰色；可绑定一个输入框，输入达到最小长度时才可用
 */
public class MainBlueConfirmButton extends AppCompatTextView {

    public MainBlueConfirmButton(Context context) {
        super(context);
        init();
    }

    public MainBlueConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainBlueConfirmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the super constructor has applied the XML attributes, so isEnabled already
     * reflects android:enabled.
     */
    private void init() {
        setGravity(Gravity.CENTER);
        // 样式跟随布局里的 enabled 状态
        setBtnEnabled(isEnabled());
    }

    /**
     * 可用：白字蓝底；不可用：灰字灰底
     */
    public void setBtnEnabled(boolean enabled) {
        // Calling setEnabled directly changes only clickability and leaves the look unchanged, so
        // this method keeps the two in step.
        setEnabled(enabled);
        if (enabled) {
            setTextColor(getResources().getColor(R.color.color_white));
            setBackgroundResource(R.drawable.btn_main_blue_confirm_bg_selete);
        } else {
            setTextColor(getResources().getColor(R.color.color_374765));
            setBackgroundResource(R.drawable.btn_send_code_bg_normal);
        }
    }

    /**
     * 输入框内容长度不少于 minLength 时按钮可用
     */
    public void setEditText(EditText editText, int minLength) {
        // Evaluated at once so text that is already filled in is taken into account before any
        // typing. Example: with minLength 6, "12345" leaves the button disabled, and typing a
        // sixth character enables it.
        setBtnEnabled(editText.getText().length() >= minLength);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the full text after every edit, so deleting characters below the
                // minimum disables the button again.
                setBtnEnabled(s.length() >= minLength);
            }
        });
    }
}
