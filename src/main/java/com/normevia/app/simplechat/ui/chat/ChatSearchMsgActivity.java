/*
 * Searches the text messages of one conversation for a typed substring and lists the matches.
 * initView finds the conversation from the user passed under INTENT_USERINFO and loads all of its
 * text messages once; each text change then filters that cached list in search. Tapping a result
 * posts a ChatSearchMsgEvent carrying that message and closes the screen.
 */
package com.normevia.app.simplechat.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.chat.adapter.ChatSearchMsgAdapter;
import com.normevia.app.simplechat.ui.chat.event.ChatSearchMsgEvent;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：查找聊天记录
 */
public class ChatSearchMsgActivity extends BaseActivity {

    public static final String INTENT_USERINFO = "INTENT_USERINFO";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_search_msg)
    RecyclerView rvSearchMsg;

    //data
    private UserInfoBean userInfoBean;
    private EMConversation conversation;
    private List<EMMessage> searchList;
    private List<EMMessage> listData;
    private ChatSearchMsgAdapter msgAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_search_msg;
    }

    @Override
    public void initView() {
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(INTENT_USERINFO);
        listData = new ArrayList<>();
        // The adapter shows the other user's avatar and remark name, or the nickname when no
        // remark name is set.
        msgAdapter = new ChatSearchMsgAdapter(R.layout.rv_item_chat_search_msg, listData, userInfoBean.getAvatar(),
                EmptyUtils.isEmpty(userInfoBean.getRemarks_name()) ? userInfoBean.getNickname() : userInfoBean.getRemarks_name());
        rvSearchMsg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSearchMsg.setAdapter(msgAdapter);
        conversation = EMClient.getInstance().chatManager().getConversation(userInfoBean.getHxusername());
        searchList = new ArrayList<>();
        // The candidate list is filled only here, so each search filters this snapshot instead of
        // querying the database again.
        searchList.addAll(conversation.searchMsgFromDB(EMMessage.Type.TXT, System.currentTimeMillis(), conversation.getAllMsgCount(), null, EMConversation.EMSearchDirection.UP));
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(new ChatSearchMsgEvent(listData.get(position)));
            finish();
        });
    }

    @Override
    public void initData() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text runs the search again; empty text hides the clear button, the
                // count and the list, but leaves the last results in the adapter.
                if (etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    search();
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                    rvSearchMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_finish, R.id.iv_clear})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher above, which hides the results.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the messages whose text contains the typed string as an exact, case-sensitive
     * substring, in searchList order; for example, "ab" matches "cabin" but not "Abc".
     */
    private void search() {
        List<EMMessage> emMessages = new ArrayList<>();
        for (EMMessage message : searchList) {
            String msg = ((EMTextMessageBody) message.getBody()).getMessage();
            if (msg.contains(etSearch.getText().toString())) {
                emMessages.add(message);
            }
        }
        listData.clear();
        listData.addAll(emMessages);
        // The key goes to the adapter along with the new rows, before the refresh redraws them.
        msgAdapter.setKey(etSearch.getText().toString());
        msgAdapter.notifyDataSetChanged();
        // The count line reports how many messages matched; for example, 3 matches show
        // 共有3条相关的聊天记录.
        tvNum.setText("共有" + emMessages.size() + "条相关的聊天记录");
        tvNum.setVisibility(View.VISIBLE);
        rvSearchMsg.setVisibility(View.VISIBLE);
    }
}
