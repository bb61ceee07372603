/*
 * Sends 群发助手 texts from settings and checks, through a logged-in Peer per recipient, what each one
 * received. The first test picks two friends by row, after a tap on next with nobody picked is
 * refused, and also reads the sent text back from the history screen that stayed open underneath.
 * The second creates two labels of one friend each over the API, buys VIP, and picks both labels
 * instead of friends.
 */
package com.normevia.app.simplechat.extras;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.GroupMessageListActivity;
import com.normevia.app.simplechat.ui.setting.GroupMessageSendActivity;
import com.normevia.app.simplechat.ui.setting.GroupMsgFriendListActivity;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** 群发助手 refuses to go on with nobody picked; a text to two friends reaches both and is listed; so does one to two labels of one friend each, a VIP's. */
@RunWith(RobolectricTestRunner.class)
public class MassMessageTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void textReachesThePickedFriends() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150061", "Sender");
        Peer[] friends = new Peer[2];
        for (int i = 0; i < 2; i++) {
            // Numbers come out as 13915150062 and 13915150063; the parentheses add first, since
            // "1391515006" + 2 + i would give 139151500620.
            LoginInfoBean f = MainTestSupport.user("1391515006" + (2 + i), "Friend" + i);
            MainTestSupport.befriend(me, f);
            friends[i] = Peer.login(f);
        }
        GroupMessageListActivity history = Steps.next(Steps.settings(MainTestSupport.open(MainActivity.class, null)),
                R.id.tv_group_message, GroupMessageListActivity.class);
        GroupMsgFriendListActivity pick = Steps.next(history, R.id.tv_create, GroupMsgFriendListActivity.class);
        Steps.tap(pick.findViewById(R.id.tv_next));
        // With nothing picked, next is refused with this toast.
        Steps.awaitToast("请选择要发送的好友");

        RecyclerView rows = pick.findViewById(R.id.rv_friend);
        // Adapter rows 1 and 2, which the send screen then counts as two friends.
        Steps.tap(Steps.row(rows, 1));
        Steps.tap(Steps.row(rows, 2));
        GroupMessageSendActivity send = Steps.next(pick, R.id.tv_next, GroupMessageSendActivity.class);
        assertEquals("您将发送给2位朋友", Steps.text(send.findViewById(R.id.tv_send_num)));
        Steps.type(send, R.id.et_content, "大家好");
        Steps.tap(send.findViewById(R.id.tv_send));
        // Gives the send request and delivery to both peers time to finish before their inboxes
        // are read.
        AppTestSupport.settle(1500);
        for (Peer f : friends) {
            // Each friend got exactly this one text, with no duplicate.
            assertEquals(Collections.singletonList("大家好"), f.texts());
        }
        RecyclerView list = history.findViewById(R.id.rv_group_msg);
        // The history screen opened first lists the new send at the top of its adapter data.
        assertEquals("大家好", ((GroupMessageListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getChat_content());
    }

    @Test
    public void twoLabelsReachEachOfTheirMembers() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150091", "Sender");
        Peer[] friends = new Peer[2];
        for (int i = 0; i < 2; i++) {
            LoginInfoBean f = MainTestSupport.user("1391515009" + (2 + i), "Friend" + i);
            MainTestSupport.befriend(me, f);
            // Label L0 holds friend 0 and L1 holds friend 1; member_ids goes as a string of one
            // id.
            AppTestSupport.post(me.getToken(), "api/lable/lable_create", "name", "L" + i, "member_ids", f.getId() + "");
            friends[i] = Peer.login(f);
        }
        Steps.payVip(me); // labels are a VIP's
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        AppTestSupport.settle(1000);
        GroupMessageListActivity history = Steps.next(Steps.settings(main), R.id.tv_group_message, GroupMessageListActivity.class);
        GroupMsgFriendListActivity pick = Steps.next(history, R.id.tv_create, GroupMsgFriendListActivity.class);
        // Lets the label list load before its rows are laid out and tapped.
        AppTestSupport.settle(500);
        RecyclerView labels = pick.findViewById(R.id.rv_friend_lable);
        // The tap goes to each row's cons_content view, not to the row's root view.
        Steps.tap(Steps.row(labels, 0).findViewById(R.id.cons_content));
        Steps.tap(Steps.row(labels, 1).findViewById(R.id.cons_content));
        GroupMessageSendActivity send = Steps.next(pick, R.id.tv_next, GroupMessageSendActivity.class);
        Steps.type(send, R.id.et_content, "hi");
        Steps.tap(send.findViewById(R.id.tv_send));
        AppTestSupport.settle(1500);
        for (Peer f : friends) {
            // Each friend is in exactly one label, so each gets "hi" once.
            assertEquals(Collections.singletonList("hi"), f.texts());
        }
    }
}
