/*
 * Butter Knife binding for the mute screen. It finds each required view, stores the fields the
 * activity declares, and attaches debounced click listeners that forward to viewOnClick. The
 * superclass binds the inherited views. unbind clears this class's fields and listeners and then
 * hands over to the superclass.
 */
package com.normevia.app.simplechat.ui.group;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.FriendListByLableActivity_ViewBinding;
import com.normevia.app.simplechat.view.imageview.RoundImageView;

public class ChatGroupMuteMemberActivity_ViewBinding extends FriendListByLableActivity_ViewBinding {

    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    private ChatGroupMuteMemberActivity target;

    /**
     * Each bound view is kept so unbind can detach its listener.
     */
    private View view7f0b0382;

    private View view7f0b0383;

    private View view7f0b062d;

    private View view7f0b05de;

    public ChatGroupMuteMemberActivity_ViewBinding(ChatGroupMuteMemberActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ChatGroupMuteMemberActivity_ViewBinding(final ChatGroupMuteMemberActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.mute_select_all_image, "field 'muteSelectAllImage' and method 'viewOnClick'");
        target.muteSelectAllImage = Utils.castView(view, R.id.mute_select_all_image, "field 'muteSelectAllImage'", RoundImageView.class);
        view7f0b0382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mute_select_all_text, "field 'muteSelectAllText' and method 'viewOnClick'");
        target.muteSelectAllText = Utils.castView(view, R.id.mute_select_all_text, "field 'muteSelectAllText'", TextView.class);
        view7f0b0383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        // These two ids get only a click listener; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'viewOnClick'");
        view7f0b062d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'viewOnClick'");
        view7f0b05de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatGroupMuteMemberActivity target = this.target;
        // A second unbind throws instead of failing on already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.muteSelectAllImage = null;
        target.muteSelectAllText = null;

        view7f0b0382.setOnClickListener(null);
        view7f0b0382 = null;
        view7f0b0383.setOnClickListener(null);
        view7f0b0383 = null;
        view7f0b062d.setOnClickListener(null);
        view7f0b062d = null;
        view7f0b05de.setOnClickListener(null);
        view7f0b05de = null;

        // The parent's bindings are released only after this class's own.
        super.unbind();
    }
}
