/*
 * Reaches the assistant chat as a user would, through the Mine tab's VIP entry and the VIP
 * screen's chat button, then checks the greeting and the labels of the two bottom menu entries.
 * Tapping the first menu entry lists questions, and picking one must bring its answer into the
 * chat. The h2000dp qualifier gives a tall screen so the rows checked can all be laid out.
 */
package com.normevia.app.simplechat.media;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.VipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The assistant chat, its bottom menu from the server and a reply picked from its list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AssistantTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void assistantMenuListsQuestionsAndAPickedOneIsAnswered() throws Exception {
        // The saved login and IM session must exist before the main screen starts.
        MainTestSupport.logIn("13980080041", "Asker");
        MainActivity main = Chats.start();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Chats.tap(Chats.await(main, "开通专业版"));
        // Each screen is opened from the intent the screen before it started, and opening
        // registers it so tearDown closes it.
        VipActivity vip = MainTestSupport.open(VipActivity.class, Chats.next(main, VipActivity.class));
        Chats.tap(vip.findViewById(R.id.tv_chat));
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, Chats.next(vip, ChatActivity.class));
        assertNotNull(Chats.await(chat, "您好，我是小助手，请问有什么可以帮您？"));
        assertEquals("常见问题", ((TextView) chat.findViewById(R.id.tv_assistant_menu_one)).getText().toString());
        assertEquals("联系客服", ((TextView) chat.findViewById(R.id.tv_assistant_menu_two)).getText().toString());

        // The answer is awaited as a new text in the chat after the question's row is clicked.
        Chats.tap(chat.findViewById(R.id.tv_assistant_menu_one));
        Chats.clickable(Chats.await(chat, "如何创建群聊？")).performClick();
        assertNotNull(Chats.await(chat, "在通讯录选择好友后点击“发起群聊”即可创建。"));
    }
}
