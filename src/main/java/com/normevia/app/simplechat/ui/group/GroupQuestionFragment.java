/*
 * Shows a searched group's join question and sends the typed answer. It works only inside
 * AddGroupForSearchActivity, because it casts getActivity() to that class. Back closes the
 * keyboard and asks the host to show fragment 0, send passes the answer to the host's
 * applyJoinGroup, and the question text comes from the GroupSearchBean in the host's intent under
 * AddGroupForSearchActivity.bean.
 */
package com.normevia.app.simplechat.ui.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.toast.ToastUtils;

public class GroupQuestionFragment extends Fragment  {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_question, container, false);
    }

    TextView question;
    EditText answer;

    TextView tvTitle, tvTitleRight;
    ImageView ivBack, ivTitleRight;

     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
         super.onViewCreated(view,savedInstanceState);
         tvTitle=view.findViewById(R.id.tv_title);
         tvTitleRight=view.findViewById(R.id.tv_title_right);
         ivBack=view.findViewById(R.id.iv_back);
         question=view.findViewById(R.id.question);
         answer=view.findViewById(R.id.answer);

         tvTitle.setText("加入群聊");
         ivBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The keyboard is closed before the host switches fragments.
                 AppHelper.closeSoftKeybord(view,getContext());
                 ((AddGroupForSearchActivity) getActivity()).selectFragment(0);
             }
         });
         tvTitleRight.setText("发送");
         tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                // The text is not trimmed, so only a completely empty field is rejected; an answer
                // of two spaces is sent as is.
                String trim=String.valueOf(answer.getText());
                 if (trim.isEmpty()){
                     ToastUtils.show("请输入答案");
                     return ;
                 }
                 AppHelper.closeSoftKeybord(view,getContext());
                 ((AddGroupForSearchActivity) getActivity()).applyJoinGroup(trim);

            }
        });
         // Read from the host's intent, so the host must have been started with the
         // GroupSearchBean extra.
         groupSearchBean =
                (GroupSearchBean) ((AddGroupForSearchActivity) getActivity()).getIntent().getSerializableExtra(AddGroupForSearchActivity.bean);
         question.setText("问题: "+ groupSearchBean.getQuestion1());
     }

    private GroupSearchBean groupSearchBean;

}
