package com.normevia.app.simplechat.messages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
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
}
