/*
 * Collects a four-character code by taking what is typed into one EditText, moving each character
 * into codeList and clearing the field. The held characters are shown in four TextViews.
 * afterTextChanged accepts input one character at a time or four at once, and the delete key drops
 * the last held character. setCode redraws all four slots after every change. When the list
 * reaches four entries, the registered listener receives the joined code. Every constructor ends
 * in initView, where the views are bound and the listeners installed.
 */
package com.normevia.app.simplechat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeEditText extends RelativeLayout {

    @BindView(R.id.tv_num_one)
    TextView tvNumOne;
    @BindView(R.id.tv_num_two)
    TextView tvNumTwo;
    @BindView(R.id.tv_num_three)
    TextView tvNumThree;
    @BindView(R.id.tv_num_four)
    TextView tvNumFour;
    @BindView(R.id.et_code)
    EditText etCode;
    private Context context;
    private View view;
    /**
     * Holds the entered characters in order. The checks in afterTextChanged keep its size between
     * 0 and 4, and it is the only record of the code, since the EditText is cleared after each
     * input.
     */
    private List<String> codeList;
    private OnPhoneCodeListener onPhoneCodeListener;

    public PhoneCodeEditText(Context context) {
        super(context);
        initView(context);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhoneCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's children to this view, so
        // ButterKnife.bind(this) can find the annotated views. Binding must come before initEvent,
        // which uses etCode.
        view = LayoutInflater.from(context).inflate(R.layout.view_phone_code, this);
        ButterKnife.bind(this);
        codeList = new ArrayList<>();
        initEvent();
    }

    private void initEvent() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single character is taken over and the field emptied at once. That setText("")
                // fires afterTextChanged again with empty text, which the emptiness check ignores.
                // Once four characters are held, further input is cleared but not stored.
                if (EmptyUtils.isNotEmpty(s) && s.length() == 1) {
                    etCode.setText("");
                    if (codeList.size() < 4) {
                        codeList.add(s.toString());
                        setCode();
                        // True only on the add that makes the fourth entry, so the listener fires
                        // once per completed code until a delete frees a slot.
                        if (codeList.size() == 4 && EmptyUtils.isNotEmpty(onPhoneCodeListener)) {
                            onPhoneCodeListener.complte(getPhoneCode());
                        }
                    }
                } else if (EmptyUtils.isNotEmpty(s) && s.length() == 4) {
                    // A four-character input, for example "1234", is split into single characters
                    // and appended in order. Inputs of two or three characters match neither
                    // branch and stay in the field.
                    for (int i = 0; i < s.length(); i++) {
                        etCode.setText("");
                        if (codeList.size() < 4) {
                            codeList.add(String.valueOf(s.charAt(i)));
                            setCode();
                            if (codeList.size() == 4 && EmptyUtils.isNotEmpty(onPhoneCodeListener)) {
                                onPhoneCodeListener.complte(getPhoneCode());
                            }
                        }
                    }
                }
            }
        });

        etCode.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Returning true consumes the delete so the EditText does not also handle it; with
                // nothing held, false lets the key through.
                if (codeList.size() > 0) {
                    codeList.remove(codeList.size() - 1);
                    setCode();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Slots beyond the current size get empty strings, so a freed slot is blanked. For example, at
     * size 2 the first two characters show and slots three and four are cleared.
     */
    private void setCode() {
        String code_one = "";
        if (codeList.size() >= 1) {
            code_one = codeList.get(0);
        }
        String code_two = "";
        if (codeList.size() >= 2) {
            code_two = codeList.get(1);
        }
        String code_three = "";
        if (codeList.size() >= 3) {
            code_three = codeList.get(2);
        }
        String code_four = "";
        if (codeList.size() >= 4) {
            code_four = codeList.get(3);
        }
        tvNumOne.setText(code_one);
        tvNumTwo.setText(code_two);
        tvNumThree.setText(code_three);
        tvNumFour.setText(code_four);
        setCodeBg();
    }


    /**
     * Joins the held characters in entry order. The result is empty when none are held and shorter
     * than four characters before completion.
     */
    public String getPhoneCode() {
        StringBuilder phoneCode = new StringBuilder();
        for (String s : codeList) {
            phoneCode.append(s);
        }
        return phoneCode.toString();
    }

    private void setCodeBg() {
    }


    public void setOnPhoneCodeListener(OnPhoneCodeListener onPhoneCodeListener) {
        this.onPhoneCodeListener = onPhoneCodeListener;
    }

    public interface OnPhoneCodeListener {
        void complte(String phoneCode);
    }
}
