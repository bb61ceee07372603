package com.normevia.app.simplechat.media;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.publicui.CameraActivity;
import com.normevia.app.simplechat.ui.publicui.VideoPalyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import indi.liyi.viewer.ImageViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: pictures and clips from the album and the camera reach the friend, and open full size in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to show every message row
public class ChatMediaTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void albumAndCameraPicturesAndClipsReachTheFriendAndOpenFullSize() throws Exception {
        Peer peer = Chats.friends("13980080001", "13980080002", "Friend");
        Album.install();
        Album.add("a.jpg", false);
        Album.add("b.mp4", true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = Chats.openFromContacts("Friend");

        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 1);
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_IMAGE");
        Chats.menu(chat, "照片");
        Chats.pickFromAlbum(chat, 0);
        JsonObject clip = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_VIDEO");
        assertTrue(Chats.ext(clip, "EXTRA_IMAGE_PATH").contains("w_64,h_48"));
        assertEquals("image/jpeg", served(Chats.ext(clip, "EXTRA_IMAGE_PATH")));

        Chats.menu(chat, "拍摄"); // the camera is refused first
        Chats.fragment(chat).onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败,请先设置权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Chats.menu(chat, "拍摄");
        CameraActivity camera = MainTestSupport.open(CameraActivity.class, Chats.next(chat, CameraActivity.class));
        Chats.await(camera, "轻触拍照，长按摄像").performClick();
        assertTrue(camera.isFinishing());
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_IMAGE");
        Chats.menu(chat, "拍摄");
        camera = MainTestSupport.open(CameraActivity.class, Chats.next(chat, CameraActivity.class));
        Chats.await(camera, "轻触拍照，长按摄像").performLongClick();
        clip = Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_VIDEO");
        assertEquals("image/jpeg", served(Chats.ext(clip, "EXTRA_IMAGE_PATH")));

        List<android.view.View> shown = Chats.bubbles(chat, R.id.bivPic);
        assertEquals(4, shown.size());
        shown.get(0).performClick();
        ImageViewer viewer = chat.findViewById(R.id.imageViewer);
        assertTrue(viewer.isShown());
        assertEquals(2, ((ViewPager) viewer.getChildAt(0)).getAdapter().getCount());
        viewer.cancel();
        shown.get(3).performClick();
        assertEquals(Chats.ext(clip, "EXTRA_VIDEO_PATH"),
                Chats.next(chat, VideoPalyActivity.class).getStringExtra("url"));
    }

    /** The content type the server answers for a URL (an image for a clip's cover). */
    private static String served(String url) throws Exception {
        URLConnection c = new URL(url).openConnection();
        c.getInputStream().close();
        return c.getContentType();
    }
}
