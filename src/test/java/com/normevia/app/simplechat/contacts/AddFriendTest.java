/*
 * Walks the add-friend screens from the contacts tab: my QR page, then a search screen used for a
 * self search, an unknown number, a phone search and an ID search. Two other users are set up
 * first, one with a gender set and one with verification turned off. The one who needs
 * verification only gets a request, which the test reads back from his side. The one who needs
 * none becomes a friend at once, and the contacts tab count shows it. find and send wrap the
 * search row and the greeting dialog, and Contacts supplies tapping and waiting.
 */
package com.normevia.app.simplechat.contacts;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;
import com.normevia.app.simplechat.ui.home.AddFriendSearchActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the contacts add icon, a user found by phone gets a request, one found by ID who needs no
 * verification becomes a friend at once (the button turns to 聊天, the list refreshes); oneself and an unknown number
 * are refused; my QR shows. The profile shows the found user's sex.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void findByPhoneAndIdSendRequestsRefuseSelfShowMyQr() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100031", "Me39");
        LoginInfoBean sun = MainTestSupport.user("13710100032", "孙七");
        LoginInfoBean zhou = MainTestSupport.user("13710100033", "周八");
        // With verification off, adding this user makes the friendship at once rather than sending
        // a request.
        AppTestSupport.post(zhou.getToken(), "api/site/site_member", "is_verification", 0);
        // The found user's profile below is expected to show the ic_icon_sex_gril image for this
        // gender.
        AppTestSupport.post(sun.getToken(), "api/member/member_profile", "gender", "G");
        // The main screen is opened straight, without the splash.
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // tab waits until the count shows 联系人(n), so the later count check has a loaded list to
        // compare with.
        View tab = Contacts.tab(main);
        Contacts.tap(tab.findViewById(R.id.iv_friend_add));
        // The add icon starts the first add screen from the main activity, so its intent is read
        // from main.
        AddFriendFirstActivity first = MainTestSupport.open(AddFriendFirstActivity.class, shadowOf(main).getNextStartedActivity());
        Contacts.tap(first.findViewById(R.id.tv_mine_qrcode));
        QrCodeActivity qr = MainTestSupport.open(QrCodeActivity.class, shadowOf(first).getNextStartedActivity());
        // The QR image needs only a drawable here; its content isn't checked.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        Contacts.tap(first.findViewById(R.id.tv_search));
        AddFriendSearchActivity search = MainTestSupport.open(AddFriendSearchActivity.class, shadowOf(first).getNextStartedActivity());

        // Searching my own number opens no screen; find returns null and the refusal shows in a
        // dialog instead.
        find(search, "13710100031");
        assertEquals("不能添加自己为好友", Contacts.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content), 0));
        // An unknown number also opens nothing, only a dialog.
        find(search, "13710100039");
        assertEquals("未搜索到该用户", Contacts.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content), 0));

        // A found user opens the add screen, whose intent find returns.
        AddFriendActivity toSun = MainTestSupport.open(AddFriendActivity.class, find(search, "13710100032"));
        assertEquals("孙七", Contacts.text(toSun.findViewById(R.id.tv_remark_name), 0));
        ImageView sex = toSun.findViewById(R.id.iv_sex); // hers, not mine
        // getCreatedFromResId shows which resource the drawable was loaded from.
        assertEquals(R.mipmap.ic_icon_sex_gril, shadowOf(sex.getDrawable()).getCreatedFromResId());
        send(toSun);
        // The button keeps its text because this user still has to accept.
        assertEquals("添加到通讯录", Contacts.text(toSun.findViewById(R.id.tv_add), 0));
        // The request is read from the other user's side: the first entry of the first group in
        // the request list.
        JsonObject asked = AppTestSupport.post(sun.getToken(), "api/buddy/buddy_request").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("one_data").get(0).getAsJsonObject();
        assertEquals(me.getId(), asked.get("member_id").getAsInt());
        // The default greeting is 我是 followed by my nickname.
        assertEquals("我是Me39", asked.get("description").getAsString());

        // Searching by ID uses the chatnumber from the user's own info, not the database id.
        String zhouId = AppTestSupport.post(zhou.getToken(), "api/member/member_info").getAsJsonObject("data")
                .get("chatnumber").getAsString();
        AddFriendActivity toZhou = MainTestSupport.open(AddFriendActivity.class, find(search, zhouId));
        send(toZhou);
        // With no verification the button turns to 聊天 at once.
        assertEquals("聊天", Contacts.text(toZhou.findViewById(R.id.tv_add), 0));
        // The count is 1: only the friend without verification is a contact, since the other has
        // not accepted.
        assertEquals("联系人(1)", Contacts.text(tab, R.id.tv_friend_count));
    }

    /** Types a phone number or ID and taps the search row; answers the screen it opens, if any. */
    private static android.content.Intent find(AddFriendSearchActivity search, String words) throws Exception {
        // Types the words, taps the search row, waits for the request, and returns the next
        // started screen or null.
        Contacts.type(search.findViewById(R.id.et_search), words);
        Contacts.tap(search.findViewById(R.id.ll_search));
        AppTestSupport.settle(500);
        return shadowOf(search).getNextStartedActivity();
    }

    /** 添加到通讯录, then 发送 in the greeting dialog. */
    private static void send(AddFriendActivity add) throws Exception {
        Contacts.tap(add.findViewById(R.id.tv_add));
        // 发送 is the commit view of the greeting dialog; the toast confirms the server took it.
        Contacts.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        Contacts.awaitToast("发送成功");
        AppTestSupport.settle(500);
    }
}
