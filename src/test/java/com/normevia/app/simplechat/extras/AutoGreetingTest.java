/*
 * Sets up automatic greetings through the settings screens. A text greeting is added, after first
 * being refused while empty, and then an image greeting with text. The image greeting's box is
 * checked and the switch turned on. A new user then logs in as a Peer and befriends the logged-in
 * account. The Peer must receive exactly the picked greeting's text followed by the
 * EXTRA_CUSTOM_IMAGE entry, so the unpicked text greeting is not sent.
 */
package com.normevia.app.simplechat.extras;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.AddAutoSendMsgImageActivity;
import com.normevia.app.simplechat.ui.setting.AddAutoSendMsgTextActivity;
import com.normevia.app.simplechat.ui.setting.SettingAutoSendMsgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Greetings added in settings (text, image), one picked and the switch on; a new friend receives it. */
@RunWith(RobolectricTestRunner.class)
public class AutoGreetingTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void newFriendReceivesThePickedGreeting() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150001", "Greeter");
        SettingAutoSendMsgActivity auto = Steps.next(Steps.settings(MainTestSupport.open(MainActivity.class, null)),
                R.id.tv_auto_send_msg, SettingAutoSendMsgActivity.class);

        Steps.tap(auto.findViewById(R.id.tv_add_auto_msg));
        // The add button offers a menu, and the option is chosen by its label.
        Steps.menu("文字");
        AddAutoSendMsgTextActivity text = Steps.started(auto, AddAutoSendMsgTextActivity.class);
        Steps.tap(text.findViewById(R.id.tv_title_right));
        Steps.awaitToast("请输入内容");
        Steps.type(text, R.id.et_content, "你好，我是Greeter");
        Steps.tap(text.findViewById(R.id.tv_title_right));
        Steps.awaitToast("添加成功");

        Steps.tap(auto.findViewById(R.id.tv_add_auto_msg));
        Steps.menu("图文");
        AddAutoSendMsgImageActivity image = Steps.started(auto, AddAutoSendMsgImageActivity.class);
        Steps.tap(image.findViewById(R.id.iv_img));
        // A generated PNG is returned to the image screen as the picked image.
        Steps.pick(image, Steps.png("greeting", null));
        Steps.type(image, R.id.et_content, "送你一张图");
        Steps.tap(image.findViewById(R.id.tv_title_right));
        // No toast is awaited here; the longer settle gives the image greeting time to be saved
        // before the list is counted.
        AppTestSupport.settle(1500);

        RecyclerView list = auto.findViewById(R.id.rv_auto_msg);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the image greeting, the second one added.
        Steps.tap(Steps.row(list, 1).findViewById(R.id.iv_check_box));
        AppTestSupport.settle(500);
        ((Switch) auto.findViewById(R.id.switch_auto_send_msg)).setChecked(true);
        AppTestSupport.settle(1000);

        LoginInfoBean friend = MainTestSupport.user("13915150002", "NewFriend");
        // The Peer logs in before befriending so it is connected when the greeting is sent.
        Peer peer = Peer.login(friend);
        // The new user is the one who befriends the account, which is what triggers the greeting.
        MainTestSupport.befriend(friend, me);
        AppTestSupport.settle(500);
        assertEquals(Arrays.asList("送你一张图", "EXTRA_CUSTOM_IMAGE"), peer.texts());
    }
}
