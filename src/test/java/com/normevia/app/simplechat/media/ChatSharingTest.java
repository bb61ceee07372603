/*
 * Drives the chat screen end to end under Robolectric. A logged-in Peer plays each friend's IM
 * session, and the server is reached through AppTestSupport. Each test saves a login and befriends
 * accounts through MainTestSupport, then opens the chat with Chats.openFromContacts. It taps
 * through menus, dialogs and follow-on screens, then checks what reached the Peer with
 * Chats.receive, or what the server stored. A screen started by a tap is taken from Chats.next and
 * opened with MainTestSupport.open, so each step waits for the previous screen's start intent. The
 * h2000dp qualifier gives a tall screen, so RecyclerView lays out more rows as children that
 * getChildAt can reach.
 */
package com.normevia.app.simplechat.media;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatCollectActivity;
import com.normevia.app.simplechat.ui.chat.ChatEmojiManagerActivity;
import com.normevia.app.simplechat.ui.chat.ChatQuickMsgAddActivity;
import com.normevia.app.simplechat.ui.chat.ChatQuickMsgManagerActivity;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A contact card, favourites, quick replies and favourite stickers in a chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatSharingTest {

    /**
     * Runs after every test so its logins and screens do not reach the next test; each test also
     * uses its own phone numbers.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void contactCardReachesTheFriendAndOpensTheProfile() throws Exception {
        // Chats.friends logs in as …11 and befriends …12. The Peer logs in as that friend, Reader,
        // so it sees what the chat sends.
        Peer peer = Peer.login(Chats.friends("13980080011", "13980080012", "Reader"));
        LoginInfoBean card = MainTestSupport.user("13980080013", "Carded");
        // The third account is befriended with the logged-in number, so Carded is offered in the
        // card picker's friend list.
        MainTestSupport.befriend(card, MainTestSupport.user("13980080011", "Me"));
        ChatActivity chat = Chats.openFromContacts("Reader");
        Chats.menu(chat, "名片");
        // The card item starts ChatShareUserActivity; next asserts that the started intent names
        // this class before it is opened.
        ChatShareUserActivity friends = MainTestSupport.open(ChatShareUserActivity.class, Chats.next(chat, ChatShareUserActivity.class));
        // clickable climbs from the nickname label to the list row that holds the click listener.
        Chats.clickable(Chats.await(friends, "Carded")).performClick();
        Chats.dialog(R.id.tv_cancel).performClick(); // changed my mind: nothing is sent
        // Checked before anything is sent, so an empty queue shows that the cancelled dialog sent
        // nothing.
        assertTrue(Chats.messages(peer).isEmpty());
        Chats.menu(chat, "名片");
        friends = MainTestSupport.open(ChatShareUserActivity.class, Chats.next(chat, ChatShareUserActivity.class));
        Chats.clickable(Chats.await(friends, "Carded")).performClick();
        Chats.dialog(R.id.tv_send).performClick();
        // receive builds the kind from the wire type plus the body event. Type CUSTOM with event
        // EXTRA_CUSTOM_SHARE matches CUSTOM:EXTRA_CUSTOM_SHARE; it polls up to 100 times, 100 ms
        // apart.
        JsonObject shared = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_SHARE");
        assertEquals("Carded", Chats.ext(shared, "EXTRA_SHARE_NICKNAME"));
        Chats.bubbles(chat, R.id.cons_share_user).get(0).performClick();
        // Tapping the card bubble in my own chat starts the profile; its INTENT_USER_ID must be
        // the card's id, and 0 is the default when the extra is absent.
        assertEquals(card.getId(), Chats.next(chat, UserInfoActivity.class).getIntExtra("INTENT_USER_ID", 0));
    }

    @Test
    public void messageCollectedAndSentFromFavouritesWithARemark() throws Exception {
        LoginInfoBean friend = Chats.friends("13980080014", "13980080015", "Keeper");
        Peer peer = Peer.login(friend);
        // say sets EXTRA_SEND_USER_ID to the friend's id, so the chat shows the text as received
        // from Keeper.
        Chats.say(peer, friend, "worth keeping");
        ChatActivity chat = Chats.openFromContacts("Keeper");
        Chats.await(chat, "worth keeping");
        // 更多 switches the list into multi-select, which shows the bar holding rl_collect.
        Chats.longPressMenu(Chats.bubbles(chat, R.id.tv_content).get(0), "更多");
        chat.findViewById(R.id.rl_collect).performClick(); // nothing ticked yet
        // With no message ticked, collecting shows this prompt in a dialog instead of saving.
        assertEquals("请选择要收藏的消息", ((android.widget.TextView) Chats.dialog(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The prompt is dismissed and multi-select is left via tv_cancel before the single-message
        // menu is used to collect.
        chat.findViewById(R.id.tv_cancel).performClick();
        Chats.longPressMenu(Chats.bubbles(chat, R.id.tv_content).get(0), "收藏");
        // The collect request finishes off the main thread, so the toast is polled for.
        Chats.awaitToast("收藏成功");

        Chats.menu(chat, "收藏");
        ChatCollectActivity kept = MainTestSupport.open(ChatCollectActivity.class, Chats.next(chat, ChatCollectActivity.class));
        // Tapping a favourite opens a send dialog with a remark field.
        Chats.clickable(Chats.await(kept, "worth keeping")).performClick();
        ((EditText) Chats.dialog(R.id.et_remark)).setText("see this");
        Chats.dialog(R.id.tv_send).performClick();
        // receive takes the first match in queue order, so these two lines also check that the
        // favourite arrives before the remark.
        assertEquals("worth keeping", Chats.text(Chats.receive(peer, "TXT")));
        assertEquals("see this", Chats.text(Chats.receive(peer, "TXT")));
    }

    @Test
    public void quickReplyAddedAndSent() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080016", "13980080017", "Quick"));
        ChatActivity chat = Chats.openFromContacts("Quick");
        // 快捷回复 opens the quick-reply panel inside the chat; its add tile rl_quick_msg_add is on
        // the chat itself.
        Chats.menu(chat, "快捷回复");
        chat.findViewById(R.id.rl_quick_msg_add).performClick();
        ChatQuickMsgAddActivity add = MainTestSupport.open(ChatQuickMsgAddActivity.class, Chats.next(chat, ChatQuickMsgAddActivity.class));
        add.findViewById(R.id.tv_title_right).performClick(); // nothing typed yet
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("on my way");
        // After saving, the new reply is awaited in the chat's panel, and tapping it sends it as
        // plain text.
        add.findViewById(R.id.tv_title_right).performClick();
        Chats.clickable(Chats.await(chat, "on my way")).performClick();
        assertEquals("on my way", Chats.text(Chats.receive(peer, "TXT")));
    }

    /** A VIP drags a reply's second picture before the first; the reply is saved in that order, and the add tile stays last. */
    @Test
    public void quickReplyPicturesReorderedByDrag() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13980080051", "Sorter");
        // Places a payment order with plus_id 1 and has the test server mark its prepay id paid,
        // which makes the account VIP.
        JsonObject order = AppTestSupport.post(me.getToken(), "api/pay/wechat_pay", "plus_id", 1).getAsJsonObject("data");
        assertTrue(AppTestSupport.server().markOrderPaid(order.get("prepayid").getAsString()));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick(); // reads the VIP state
        String first = AppTestSupport.server().origin() + "/first.png", second = AppTestSupport.server().origin() + "/second.png";
        // The reply is created over the API with both picture URLs joined by a comma, first before
        // second.
        AppTestSupport.post(me.getToken(), "api/reply/reply_add", "maincontent", "look", "reply_images", first + "," + second);
        ChatQuickMsgManagerActivity replies = MainTestSupport.open(ChatQuickMsgManagerActivity.class, null);
        // Lets the reply list's request fill the RecyclerView before row 0 is read.
        AppTestSupport.settle(1000);
        ((RecyclerView) replies.findViewById(R.id.rv_quick_msg)).getChildAt(0).findViewById(R.id.tv_edit).performClick();
        ChatQuickMsgAddActivity edit = MainTestSupport.open(ChatQuickMsgAddActivity.class, Chats.next(replies, ChatQuickMsgAddActivity.class));
        AppTestSupport.settle(300);
        RecyclerView grid = edit.findViewById(R.id.rv_img);
        // The drag callback has no public accessor, so reflection reads the activity's private
        // helper and ItemTouchHelper's mCallback, and onMove is then called directly.
        Field helper = ChatQuickMsgAddActivity.class.getDeclaredField("helper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(helper.get(edit));
        // Positions: 0 is first, 1 is second and 2 is the add tile; moving the add tile is
        // refused.
        assertFalse(drag.onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(0)));
        // Moving second onto position 0 is accepted, so the grid order becomes second, first, add
        // tile.
        assertTrue(drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0)));
        edit.findViewById(R.id.tv_title_right).performClick();
        // Gives the save request time to finish before reply_list is read back.
        AppTestSupport.settle(500);
        JsonArray saved = AppTestSupport.post(me.getToken(), "api/reply/reply_list").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("reply_images_arr");
        // Index 0 of the saved reply_images_arr must now be the second picture.
        assertEquals(second, saved.get(0).getAsJsonObject().get("imgurl").getAsString());
        assertEquals(first, saved.get(1).getAsJsonObject().get("imgurl").getAsString());
    }

    @Test
    public void favouriteStickerAddedSentAndDeleted() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080018", "13980080019", "Sticky"));
        // One picture goes into the album for the picker; its file is kept to compare sizes later.
        Album.install();
        File sticker = Album.add("smile.jpg", false);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted before the chat opens, because the sticker flow reads
        // from the album.
        ChatActivity chat = Chats.openFromContacts("Sticky");
        chat.findViewById(R.id.iv_emoji).performClick();
        // The emoji panel opens first, then its favourites tab with rv_emoji_like.
        chat.findViewById(R.id.iv_emoji_like).performClick();
        RecyclerView liked = chat.findViewById(R.id.rv_emoji_like);
        AppTestSupport.settle(300);
        liked.getChildAt(0).performClick(); // the add entry
        ChatEmojiManagerActivity stickers = MainTestSupport.open(ChatEmojiManagerActivity.class, Chats.next(chat, ChatEmojiManagerActivity.class));
        RecyclerView grid = stickers.findViewById(R.id.rv_emoji);
        // In the manager, tile 0 opens the album; pickFromAlbum ticks item 0 and confirms.
        grid.getChildAt(0).performClick();
        Chats.pickFromAlbum(stickers, 0);
        // The title carries the sticker count, here 1 after the upload.
        assertEquals("表情管理(1)", ((TextView) stickers.findViewById(R.id.tv_title)).getText().toString());

        AppTestSupport.settle(300);
        // In the chat panel child 0 is still the add entry, so the new sticker is child 1.
        liked.getChildAt(1).performClick();
        JsonObject sent = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_IMAGE");
        // EXTRA_IMAGE_PATH is a URL. Its Content-Length must equal the local file's size, so the
        // served bytes are the uploaded sticker.
        assertEquals(sticker.length(), new URL(Chats.ext(sent, "EXTRA_IMAGE_PATH")).openConnection().getContentLengthLong());

        Chats.tap(stickers.findViewById(R.id.tv_title_right)); // 管理
        Chats.tap(stickers.findViewById(R.id.tv_delete)); // nothing ticked yet
        // With nothing ticked, delete is refused with this toast.
        assertEquals("请选择要删除的表情", ShadowToast.getTextOfLatestToast());
        // In manage mode, tapping tile 0 ticks the sticker instead of opening the album.
        grid.getChildAt(0).performClick();
        Chats.tap(stickers.findViewById(R.id.tv_delete));
        assertEquals("表情管理(0)", ((TextView) stickers.findViewById(R.id.tv_title)).getText().toString());
        AppTestSupport.settle(300);
        // Once the sticker is deleted, the chat's favourites panel holds only the add entry.
        assertEquals(1, liked.getAdapter().getItemCount());
    }
}
