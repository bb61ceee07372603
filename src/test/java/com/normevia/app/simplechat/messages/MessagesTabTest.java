package com.normevia.app.simplechat.messages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatSettingActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab: jobs 11-15. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** Job 11: a friend's message shows at once in the list and on the tab; tapping the row opens the chat. */
    @Test
    public void arrivingMessageShowsInTheListAndOpensTheChat() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070101", "Me11");
        LoginInfoBean friend = MainTestSupport.user("13707070102", "Friend11");
        MainTestSupport.befriend(me, friend);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Peer.login(friend).sendText(me.getHxusername(), false, "hello 11", Chats.ext(friend, me));
        View list = main.findViewById(R.id.rv_msg);
        Chats.await("row", () -> Chats.texts(list, "Friend11").size() == 1);
        View row = Chats.row(list, "hello 11");
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_tab_home_count)).getText().toString());

        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, next);
        assertEquals(1, Chats.texts(chat.findViewById(R.id.frame_layout), "hello 11").size());
        MainTestSupport.controller(chat).pause();
        MainTestSupport.controller(main).resume();
        Chats.await("read", () -> main.findViewById(R.id.tv_tab_home_count).getVisibility() == View.GONE);
    }

    /**
     * Job 12: a friend's chat pinned from its settings goes above a newer message the server sent (the assistant's),
     * stays pinned after a restart, and is unpinned from the list's menu.
     */
    @Test
    public void pinFromSettingsKeptAcrossRestartUnpinFromList() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070121", "Me12");
        LoginInfoBean friend = MainTestSupport.user("13707070122", "Friend12");
        MainTestSupport.befriend(me, friend);
        Peer.login(friend).sendText(me.getHxusername(), false, "hello 12", Chats.ext(friend, me));
        AppTestSupport.post(me.getToken(), "api/assistant/assistant_enter");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        View list = main.findViewById(R.id.rv_msg);
        Chats.await("rows", () -> Chats.texts(list, "Friend12").size() == 1 && ((ViewGroup) list).getChildCount() == 3);
        assertEquals(2, position(list, "Friend12"));

        Chats.row(list, "Friend12").performClick();
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        chat.findViewById(R.id.tv_title_right).performClick();
        ChatSettingActivity settings = MainTestSupport.open(ChatSettingActivity.class, shadowOf(chat).getNextStartedActivity());
        settings.findViewById(R.id.switch_top).performClick();
        AppTestSupport.settle(500);
        assertEquals(1, position(list, "Friend12"));

        MainTestSupport.tearDown();
        MainTestSupport.logIn("13707070121", "Me12");
        main = MainTestSupport.open(MainActivity.class, null);
        View restarted = main.findViewById(R.id.rv_msg);
        Chats.await("rows", () -> Chats.texts(restarted, "Friend12").size() == 1);
        assertEquals(1, position(restarted, "Friend12"));
        Chats.row(restarted, "Friend12").performLongClick();
        Chats.tapMenu("取消置顶");
        Chats.await("unpinned", () -> position(restarted, "Friend12") == 2);
    }

    static int position(View list, String text) {
        return Chats.texts(list, text).isEmpty() ? -1 : ((ViewGroup) list).indexOfChild(Chats.row(list, text));
    }
}
