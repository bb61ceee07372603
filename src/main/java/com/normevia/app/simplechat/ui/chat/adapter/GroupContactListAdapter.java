/*
 * Feeds an ExpandableListView with one section per title in groups and one row per GroupBean in
 * children, matched by index. children needs an entry for every title, or the count and row
 * lookups throw. Each section header shows its title and row count. Its arrow follows
 * indicatorStates once setIndicatorState has been called for that section, and the list's own
 * expansion flag before then. Group rows reuse the friend-row layout with the online state and
 * check box hidden.
 */
package com.normevia.app.simplechat.ui.chat.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.GroupBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;

import java.util.List;

/**
 * 我的群聊: one section per title (created / joined groups), a row per group.
 */
public class GroupContactListAdapter extends BaseExpandableListAdapter {

    private final String[] groups;
    private final List<List<GroupBean>> children;
    /**
     * Maps a section index to the arrow state it should show. Sections with no entry fall back to
     * the isExpanded value passed into getGroupView.
     */
    private final SparseBooleanArray indicatorStates = new SparseBooleanArray();

    public GroupContactListAdapter(String[] groups, List<List<GroupBean>> children) {
        this.groups = groups;
        this.children = children;
    }

    /**
     * Called on a section click with the state before the click; the section is about to be
     * toggled, so its arrow shows the opposite.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {
        // For example, a click on a collapsed section passes false, which stores true, so the
        // arrow turns to 90 degrees before the section opens.
        indicatorStates.put(groupPosition, !isExpanded);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws when children has fewer lists than groups has titles.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids restart at 0 in each section, which matches
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled header view is reused, and every field is set again below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_group_contact_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_header)).setText(groups[groupPosition] + "(" + getChildrenCount(groupPosition) + ")");
        // A stored state wins over isExpanded, so the arrow shows what setIndicatorState recorded,
        // not necessarily the list's own state.
        boolean open = indicatorStates.get(groupPosition, isExpanded);
        convertView.findViewById(R.id.iv_indicator).setRotation(open ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_friend_content, parent, false);
        }
        GroupBean bean = children.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(EmptyUtils.isNotEmpty(bean.getGroup_name()) ? bean.getGroup_name() : bean.getGroup_id());
        GlideUtils.loadImg(parent.getContext(), bean.getGroup_image(), (ImageView) convertView.findViewById(R.id.iv_head));
        // Both are hidden on every bind, so a recycled friend-row view cannot show them.
        convertView.findViewById(R.id.tv_online_state).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_check_box).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
