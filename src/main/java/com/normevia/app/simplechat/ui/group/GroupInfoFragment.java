/*
 * Shows the image, name, number, member count and description of a searched group, read from the
 * GroupSearchBean in the host AddGroupForSearchActivity's intent. The host must be that activity,
 * because the back action, the join actions and the bean lookup all cast getActivity() to it. The
 * main button opens the group chat for a joined group, or otherwise starts joining according to
 * join_mode. The title-right icon opens ShareActivity for the group.
 */
package com.normevia.app.simplechat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class GroupInfoFragment extends Fragment {

    RoundImageView iconGroup;
    TextView nameGroup;
    TextView numGroup;

    TextView countGroup;
    TextView introduceGroup;

    Button addBtn;
    public Bundle savedInstanceState;
    /**
     * Set in onViewCreated before any listener can fire; the share, back and join listeners all
     * read it later.
     */
    public GroupSearchBean groupSearchBean;
    TextView tvTitle;
    ImageView ivBack;
    ImageView ivTitleRight;



    /**
     * Inflated with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("群组信息");

        ivTitleRight=view.findViewById(R.id.iv_title_right);
        ivTitleRight.setImageResource(R.mipmap.ic_icon_title_more);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group id goes under the INTENT_USER_ID key with tag 2, as GroupQrCodeActivity
                // shares a group.
                startActivity(
                        new Intent(getActivity(), ShareActivity.class)
                                .putExtra("INTENT_USER_ID", Integer.valueOf(groupSearchBean.getGroup_id()))
                                .putExtra("INTENT_TAG", 2));
            }
        });
        ivBack = view.findViewById(R.id.iv_back);
        // Back closes the whole host activity rather than only this fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddGroupForSearchActivity)getActivity()).finish();
            }
        });

        iconGroup = view.findViewById(R.id.iv_head);
        nameGroup = view.findViewById(R.id.tv_to_chat);
        numGroup = view.findViewById(R.id.tv_remark_name);
        countGroup = view.findViewById(R.id.group_count);
        introduceGroup = view.findViewById(R.id.group_introduce);
        addBtn = view.findViewById(R.id.group_add_btn);

        AddGroupForSearchActivity activity = ((AddGroupForSearchActivity) getActivity());
        // The host intent must carry a GroupSearchBean under AddGroupForSearchActivity.bean,
        // because the getters below are called on it without a null check.
        GroupSearchBean serializableExtra = (GroupSearchBean) activity.getIntent().getSerializableExtra(AddGroupForSearchActivity.bean);
        groupSearchBean = serializableExtra;
        GlideUtils.loadImg(activity,groupSearchBean.getGroup_image(),iconGroup);
        nameGroup.setText(groupSearchBean.getGroup_name());
        numGroup.setText(groupSearchBean.getCustom_number());
        countGroup.setText(String.valueOf(groupSearchBean.getTotal_member()));
        // An empty description is replaced by a placeholder line.
        if(groupSearchBean.getGroup_desc().isEmpty()){
            introduceGroup.setText("群主很懒, 还没有群简介哦");
        }else {
            introduceGroup.setText(groupSearchBean.getGroup_desc());
        }
        // The same isJoined flag chooses this label and the action in the click handler below, so
        // the two always agree.
        addBtn.setText(groupSearchBean.isJoined()?"聊天":"申请加群");

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A joined group goes straight to chat. The bean is keyed by the Hyphenate group
                // id, with the numeric group id in member_id and the group name as both nickname
                // and remark name, and the host is then closed.
                if (groupSearchBean.isJoined()){
                    GroupSearchBean data = groupSearchBean;

                    HxUserInfoBean hxUserInfoBean = new HxUserInfoBean();
                    hxUserInfoBean.setHxusername(data.getHx_groupid());
                    hxUserInfoBean.setMember_id(Integer.valueOf(data.getGroup_id()));
                    hxUserInfoBean.setNickname(data.getGroup_name());
                    hxUserInfoBean.setAvatar(data.getGroup_image());
                    hxUserInfoBean.setBy_remarks_name("");
                    hxUserInfoBean.setRemarks_name(data.getGroup_name());
                    hxUserInfoBean.setMyUserId(UserInfoUtil.getUserId());
                    hxUserInfoBean.setIs_assistant(0);
                    ChatUtil.getInstance().toGroupChatUi(getActivity(), hxUserInfoBean);
                    getActivity().finish();

                        return;
                }

                // join_mode "0" applies at once with an empty message, "1" and "2" switch the host
                // to its fragment at index 1, and any other value is only logged, so the tap does
                // nothing.
                if (groupSearchBean.getJoin_mode().equals("0")){
                    ((AddGroupForSearchActivity)getActivity()).applyJoinGroup("");
                }else if (groupSearchBean.getJoin_mode().equals("1")||groupSearchBean.getJoin_mode().equals("2")){
                    ((AddGroupForSearchActivity)getActivity()).selectFragment(1);
                }else {
                    Log.e("加群模式错误",""+groupSearchBean.getJoin_mode());
                }
            }
        });
    }
}
