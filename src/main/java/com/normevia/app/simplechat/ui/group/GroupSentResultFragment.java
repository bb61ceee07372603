/*
 * Shows a fixed success screen whose title bar hides the back arrow and offers a close action that
 * finishes the host activity.
 */
package com.normevia.app.simplechat.ui.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.normevia.app.simplechat.R;

public class GroupSentResultFragment extends Fragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_sent_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The annotated fields are filled here by findViewById, with no binder call in this class,
        // so these assignments are what make them non-null before use; ivTitleRight is not
        // assigned.
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitleRight = (TextView) view.findViewById(R.id.tv_title_right);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("发送成功");
        tvTitleRight.setText("关闭");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity closes the whole screen, not only this fragment.
                getActivity().finish();
            }
        });
    }
}
