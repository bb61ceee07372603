/*
 * Tests media messages between the logged-in app user and a second account, Peer, whose side is
 * read back by Chats.receive; each test makes the two friends, grants the permissions its flow
 * needs and drives the chat or mass-message screens. Upload failure is produced by pointing the
 * image host at port 1 on the loopback address, and restoring the saved host lets the next send go
 * through. Messages are checked on the peer's side, by reading their ext URLs back from the
 * server, and on the app's side by counting message bubbles with a given view id.
 */
package com.normevia.app.simplechat.media;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.ui.RecordButton;
import com.normevia.app.simplechat.chat.util.EaseChatRowVoicePlayer;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatLocationActivity;
import com.normevia.app.simplechat.ui.chat.ChatMapActivity;
import com.normevia.app.simplechat.ui.publicui.CameraActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.VideoPalyActivity;
import com.normevia.app.simplechat.ui.setting.GroupMessageListActivity;
import com.normevia.app.simplechat.ui.setting.GroupMessageSendActivity;
import com.normevia.app.simplechat.ui.setting.GroupMsgFriendListActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import indi.liyi.viewer.ImageViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures and clips from the album and the camera, in a chat and in a mass message, a voice, a location, files; a picture or clip that cannot be uploaded says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to show every message row
public class ChatMediaTest {

    /**
     * Closes every screen opened through MainTestSupport and ends the IM session after each test.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void albumAndCameraPicturesAndClipsReachTheFriendAndOpenFullSize() throws Exception {
        // The peer is logged in before the chat opens, so it is there for everything the test
        // sends.
        Peer peer = Peer.login(Chats.friends("13980080001", "13980080002", "Friend"));
        // install empties rows a former test left; after the two adds, index 0 is the clip b.mp4
        // and index 1 the picture a.jpg, since the album is newest first.
        Album.install();
        Album.add("a.jpg", false);
        File clipFile = Album.add("b.mp4", true);
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted first so picking from the album needs no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = Chats.openFromContacts("Friend");

        Chats.menu(chat, "照片");
        // Index 1 is the picture a.jpg.
        Chats.pickFromAlbum(chat, 1);
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_IMAGE");
        String host = TokenUtils.getImageHost();
        // Nothing listens on port 1 of the loopback address, so uploads to this host fail; the
        // saved host is put back later.
        TokenUtils.setImageHost("http://127.0.0.1:1/"); // the upload cannot get through
        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 1);
        Chats.awaitToast("发送失败！");
        // Reset so the next awaitToast cannot be met by the toast the failed picture left.
        ShadowToast.reset();
        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 0); // a clip: its placeholder goes when the upload fails
        Chats.awaitToast("发送失败！");
        // One bubble means neither failed send left a picture bubble behind.
        assertEquals(1, Chats.bubbles(chat, R.id.bivPic).size()); // the picture sent first
        TokenUtils.setImageHost(host);
        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 0);
        JsonObject clip = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_VIDEO");
        // The cover URL must carry the 64 x 48 size Album gave the clip, and the server must
        // answer it as a JPEG.
        assertTrue(Chats.ext(clip, "EXTRA_IMAGE_PATH").contains("w_64,h_48"));
        assertEquals("image/jpeg", served(Chats.ext(clip, "EXTRA_IMAGE_PATH")));
        // The length is kept before the file is overwritten with three bytes under the same name.
        long firstLength = clipFile.length();
        Files.write(clipFile.toPath(), new byte[]{1, 2, 3}); // another clip under the same name, the same day
        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 0);
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_VIDEO");
        // The first clip's URL must still serve the first file's length after the second upload.
        assertEquals(firstLength, new URL(Chats.ext(clip, "EXTRA_VIDEO_PATH")).openConnection().getContentLengthLong());

        Chats.menu(chat, "拍摄"); // the camera is refused first
        // The permission result is delivered by hand, with request code 1002 and a denial, to
        // reach the refusal toast.
        Chats.fragment(chat).onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败,请先设置权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Chats.menu(chat, "拍摄");
        CameraActivity camera = MainTestSupport.open(CameraActivity.class, Chats.next(chat, CameraActivity.class));
        // A tap on the shutter text takes a picture and must finish the camera screen; the long
        // press below records a clip.
        Chats.await(camera, "轻触拍照，长按摄像").performClick();
        assertTrue(camera.isFinishing());
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_IMAGE");
        Chats.menu(chat, "拍摄");
        camera = MainTestSupport.open(CameraActivity.class, Chats.next(chat, CameraActivity.class));
        Chats.await(camera, "轻触拍照，长按摄像").performLongClick();
        clip = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_VIDEO");
        assertEquals("image/jpeg", served(Chats.ext(clip, "EXTRA_IMAGE_PATH")));

        List<View> shown = Chats.bubbles(chat, R.id.bivPic);
        // Five bubbles: the first album picture, the two album clips that got through, the camera
        // picture and the camera clip.
        assertEquals(5, shown.size());
        shown.get(0).performClick();
        ImageViewer viewer = chat.findViewById(R.id.imageViewer);
        assertTrue(viewer.isShown());
        assertEquals(2, ((ViewPager) viewer.getChildAt(0)).getAdapter().getCount());
        viewer.cancel();
        // The last bubble is the camera clip, so tapping it must start the player with that clip's
        // video URL.
        shown.get(4).performClick();
        assertEquals(Chats.ext(clip, "EXTRA_VIDEO_PATH"),
                Chats.next(chat, VideoPalyActivity.class).getStringExtra("url"));
    }

    @Test
    public void cameraPictureAndClipGoToManyFriendsAtOnce() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080009", "13980080010", "Many"));
        // Audio and camera are granted since the camera screen is used both to shoot and to
        // record.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        MainActivity main = Chats.start();
        main.findViewById(R.id.tv_tab_mine).performClick();
        Chats.tap(Chats.await(main, "设置"));
        SettingActivity settings = MainTestSupport.open(SettingActivity.class, Chats.next(main, SettingActivity.class));
        Chats.tap(settings.findViewById(R.id.tv_group_message));
        GroupMessageListActivity sent = MainTestSupport.open(GroupMessageListActivity.class, Chats.next(settings, GroupMessageListActivity.class));
        Chats.tap(sent.findViewById(R.id.tv_create));
        GroupMsgFriendListActivity pick = MainTestSupport.open(GroupMsgFriendListActivity.class, Chats.next(sent, GroupMsgFriendListActivity.class));
        Chats.clickable(Chats.await(pick, "Many")).performClick();
        Chats.tap(pick.findViewById(R.id.tv_next));
        GroupMessageSendActivity send = MainTestSupport.open(GroupMessageSendActivity.class, Chats.next(pick, GroupMessageSendActivity.class));
        // The more panel is opened once; both rounds of the loop find the camera entry without
        // opening it again.
        send.findViewById(R.id.iv_more).performClick();
        // Round one takes a picture with a tap, round two records a clip with a long press; each
        // must reach the peer with a non-empty file behind its URL.
        for (boolean clip : new boolean[]{false, true}) {
            Chats.clickable(Chats.await(send, "拍摄")).performClick();
            CameraActivity camera = MainTestSupport.open(CameraActivity.class, Chats.next(send, CameraActivity.class));
            TextView shutter = Chats.await(camera, "轻触拍照，长按摄像");
            if (clip) {
                shutter.performLongClick();
            } else {
                shutter.performClick();
            }
            JsonObject got = Chats.receive(peer, clip ? "CUSTOM:EXTRA_CUSTOM_VIDEO" : "CUSTOM:EXTRA_CUSTOM_IMAGE");
            assertFalse(read(Chats.ext(got, clip ? "EXTRA_VIDEO_PATH" : "EXTRA_IMAGE_PATH")).isEmpty());
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceRecordedReachesTheFriendAndPlays() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080003", "13980080004", "Listener"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every source reports 2000 ms, so the media player shadow can prepare and play the voice
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ChatActivity chat = Chats.openFromContacts("Listener");
        chat.findViewById(R.id.iv_voice).performClick();
        RecordButton button = chat.findViewById(R.id.tv_voice);
        // A press released at once is too short and gives a toast instead of a message.
        press(button, MotionEvent.ACTION_DOWN);
        press(button, MotionEvent.ACTION_UP);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        press(button, MotionEvent.ACTION_DOWN);
        // A hold of 1100 ms passes the minimum, and the voice arrives with len 1.
        Thread.sleep(1100);
        press(button, MotionEvent.ACTION_UP);
        JsonObject voice = Chats.receive(peer, "VOICE");
        assertEquals(1, voice.getAsJsonObject("body").get("len").getAsInt());
        Chats.bubbles(chat, R.id.rl_voice_bg).get(0).performClick();
        // getInstance with the chat gives the player the click used, whose playing id must be the
        // message id the peer received.
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(chat);
        assertTrue(player.isPlaying());
        assertEquals(voice.get("id").getAsString(), player.getCurrentPlayingId());
    }

    @Test
    public void locationSentAndOpenedOnTheMap() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080005", "13980080006", "Mapper"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // A GPS fix at 23.1190, 113.3262, simulated before the chat opens.
        Location here = new Location(LocationManager.GPS_PROVIDER); // the device's fix
        here.setLatitude(23.1190);
        here.setLongitude(113.3262);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ChatActivity chat = Chats.openFromContacts("Mapper");
        Chats.menu(chat, "位置");
        ChatLocationActivity where = MainTestSupport.open(ChatLocationActivity.class, Chats.next(chat, ChatLocationActivity.class));
        // Sending before a place is picked must only give a toast.
        Chats.tap(where.findViewById(R.id.btn_send)); // no place picked yet
        assertEquals("请选择要发送的地址", ShadowToast.getTextOfLatestToast());
        Chats.clickable(Chats.await(where, "花城广场")).performClick(); // the nearest place
        Chats.tap(where.findViewById(R.id.btn_send));
        assertTrue(where.isFinishing());
        JsonObject place = Chats.receive(peer, "LOCATION").getAsJsonObject("body");
        assertEquals("花城广场", place.get("addr").getAsString());

        Chats.bubbles(chat, R.id.ll_map_view).get(0).performClick();
        Intent map = Chats.next(chat, ChatMapActivity.class);
        // The map opens at the picked place's latitude 23.1196, not the fix's 23.1190, with zero
        // tolerance.
        assertEquals(23.1196, map.getDoubleExtra("INTENT_LOCATION_LAT", -1), 0);
        assertNotNull(Chats.await(MainTestSupport.open(ChatMapActivity.class, map), "地理位置"));
    }

    @Test
    public void fileSentOpenedDownloadedAndAFailedOneResent() throws Exception {
        Peer peer = Peer.login(Chats.friends("13980080007", "13980080008", "Filer"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file on external storage that a file URI can point to.
        File doc = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(doc.toPath(), "hello file".getBytes(StandardCharsets.UTF_8));
        ChatActivity chat = Chats.openFromContacts("Filer");
        // No provider here answers this authority, so the file cannot be read and a toast is
        // shown.
        Chats.pickDocument(chat, Uri.parse("content://cloud.documents/document/7")); // held only in a cloud
        assertEquals("文件获取失败！", ShadowToast.getTextOfLatestToast());
        Chats.pickDocument(chat, Uri.fromFile(doc));
        JsonObject file = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_FILE");
        assertEquals("hello file", read(Chats.ext(file, "EXTRA_CUSTOM_FILE_PATH")));

        Chats.bubbles(chat, R.id.rl_item_msg_bg).get(0).performClick();
        HostMainActivity shown = MainTestSupport.open(HostMainActivity.class, Chats.next(chat, HostMainActivity.class));
        assertNotNull(Chats.await(shown, "hello file"));
        // With the local copy deleted, the second tap must fetch the file from the server and pass
        // the downloaded path to the viewer.
        assertTrue(doc.delete()); // the local copy is gone: the file comes from the server
        Chats.bubbles(chat, R.id.rl_item_msg_bg).get(0).performClick();
        String downloaded = Chats.next(chat, HostMainActivity.class).getStringExtra("ID_HOST_INTENT_VALUE");
        assertEquals("hello file", new String(Files.readAllBytes(Paths.get(downloaded)), StandardCharsets.UTF_8));

        String host = TokenUtils.getImageHost();
        TokenUtils.setImageHost("http://127.0.0.1:1/"); // the upload cannot get through
        Files.write(doc.toPath(), "second try".getBytes(StandardCharsets.UTF_8));
        Chats.pickDocument(chat, Uri.fromFile(doc));
        // The failed send leaves exactly one bubble with the fail marker.
        List<View> failed = Chats.bubbles(chat, R.id.iv_send_fail);
        assertEquals(1, failed.size());
        TokenUtils.setImageHost(host);
        ((View) failed.get(0).getParent()).findViewById(R.id.rl_item_msg_bg).performClick();
        Chats.dialog(R.id.textView17).performClick();
        file = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_FILE");
        assertEquals("second try", read(Chats.ext(file, "EXTRA_CUSTOM_FILE_PATH")));
        // After the resend no fail marker remains.
        assertEquals(0, Chats.bubbles(chat, R.id.iv_send_fail).size());
    }

    /**
     * Reads the whole body of a URL as UTF-8 text.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void press(View view, int action) {
        // A touch at (10, 10) with times 0; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The content type the server answers for a URL (an image for a clip's cover). */
    private static String served(String url) throws Exception {
        // The stream is opened and closed only so the request is made, after which the response's
        // content type can be read.
        URLConnection c = new URL(url).openConnection();
        c.getInputStream().close();
        return c.getContentType();
    }
}
