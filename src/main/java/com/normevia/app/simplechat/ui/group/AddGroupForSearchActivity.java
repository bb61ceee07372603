/*
 * Runs a three-step flow for asking to join a group found by search: a group info page, a question
 * page and a result page. All three fragments share one container and are switched by hiding the
 * others. The searched group comes in as a serialized intent extra and is read on every creation.
 * Page 0 is shown only on a fresh start; after recreation the fragments are looked up by tag
 * instead. applyJoinGroup sends the join request through GroupModel and moves to the result page
 * on both success and failure.
 */
package com.normevia.app.simplechat.ui.group;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.group.bean.GroupJoinBean;
import com.normevia.app.simplechat.util.toast.ToastUtils;

/**
 * @功能 申请加入群
 */
public class AddGroupForSearchActivity extends AppCompatActivity {
    /**
     * Each page field stays null until the page is first shown; selectFragment uses that null to
     * choose between creating and adding the fragment or only showing it.
     */
    public Fragment addDroupInfo;
    public Fragment addGroupQuestion;
    public Fragment addGroupSentResult;
    /**
     * Intent extra key for the searched group; a caller using another key leaves groupSearchBean
     * null.
     */
    public static String bean = "GroupSearchBean";
    public GroupSearchBean groupSearchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_for_search);
        groupSearchBean = (GroupSearchBean) getIntent().getSerializableExtra(bean);
        // The fragment manager has already restored the fragments, so they are found again by the
        // tags given in add(); adding new ones here would stack duplicates in the container.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            addDroupInfo = fm.findFragmentByTag("addDroupInfo");
            addGroupQuestion = fm.findFragmentByTag("addGroupQuestion");
            addGroupSentResult = fm.findFragmentByTag("addGroupSentResult");
            return;
        }
        // 初始化布局元素
        selectFragment(0);
    }

    /**
     * 0 is info, 1 is question, 2 is result; any other value hides every page and shows none,
     * since the switch has no default.
     */
    public void selectFragment(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有Fragment
        hideFragments(transaction);
        switch (i) {
            case 0:
                if (addDroupInfo != null) {
                    transaction.show(addDroupInfo);
                } else {
                    addDroupInfo = new GroupInfoFragment();
                    // This tag must match the lookup in onCreate, or a recreated activity would
                    // lose track of the page.
                    transaction.add(R.id.fragment_group_search_add, addDroupInfo, "addDroupInfo");
                }
                break;
            case 1:
                if (addGroupQuestion != null) {
                    transaction.show(addGroupQuestion);
                } else {
                    addGroupQuestion = new GroupQuestionFragment();
                    transaction.add(R.id.fragment_group_search_add, addGroupQuestion, "addGroupQuestion");
                }
                break;
            case 2:
                if (addGroupSentResult != null) {
                    transaction.show(addGroupSentResult);
                } else {
                    addGroupSentResult = new GroupSentResultFragment();
                    transaction.add(R.id.fragment_group_search_add, addGroupSentResult, "addGroupSentResult");
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Only pages already created are hidden; null fields were never added to the transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (addDroupInfo != null) {
            transaction.hide(addDroupInfo);
        }
        if (addGroupQuestion != null) {
            transaction.hide(addGroupQuestion);
        }
        if (addGroupSentResult != null){
            transaction.hide(addGroupSentResult);
        }
    }
    /**
     * Sends the group's first question with the given answer, plus type, chat number and group id
     * from the searched group, so groupSearchBean must have been read from the intent.
     */
    public void applyJoinGroup(String answer){
        if (answer.isEmpty())
            answer = "";
        String question = groupSearchBean.getQuestion1();
        Log.e("申请加群","getCustom_number: "+groupSearchBean.getHx_groupid()+", question: "+question+", answer: "+answer);
        GroupModel.applyJoinNew(this, groupSearchBean.getType(),groupSearchBean.getChat_number(),groupSearchBean.getGroup_id(),question,answer,
                new BaseObserver<GroupJoinBean>() {
        @Override
        protected void onSuccess(GroupJoinBean groupJoinBean) {
            selectFragment(2);
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {

            super.onFailure(e, errorMsg);
            ToastUtils.show(errorMsg);
            // Failure still ends on the result page, after the base handling and a toast with the
            // error message.
            selectFragment(2);
        }
    });


    }
}
