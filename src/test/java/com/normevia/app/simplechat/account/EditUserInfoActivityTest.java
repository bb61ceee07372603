/*
 * Edits each field of the user's profile from the Mine tab, through the dialog or screen each one
 * opens, then reads the profile back from the server to check every field was saved. Dialogs are
 * reached through ShadowDialog.getLatestDialog right after the tap that opens them. The chat
 * number comes last: a too-short one keeps the button disabled, a valid one is saved, and a second
 * attempt only gets the refusal dialog.
 */
package com.normevia.app.simplechat.account;

import android.app.Dialog;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.mine.EditUserIdActivity;
import com.normevia.app.simplechat.ui.mine.EditUserInfoActivity;
import com.normevia.app.simplechat.ui.mine.EditUserSignActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the Mine tab, my profile's every field is edited and kept by the server; the ID changes only once. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void editEveryFieldThenTheIdOnce() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006601", "Prof");
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_mine);
        AppTestSupport.settle(1000);
        tap(main, R.id.cons_user);
        MineUserInfoActivity mine = next(main, MineUserInfoActivity.class);
        tap(mine, R.id.tv_edit_user_info);
        EditUserInfoActivity edit = next(mine, EditUserInfoActivity.class);

        tap(edit, R.id.tv_nick_name);
        // The latest dialog is the one this tap just opened; any later dialog would take its place
        // in getLatestDialog.
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("Prof 2");
        tap(nick.findViewById(R.id.tv_commit));
        awaitText(edit, R.id.tv_nick_name_value, "Prof 2");

        tap(edit, R.id.tv_sex);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).setCurrentItem(2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        awaitText(edit, R.id.tv_sex_value, "女");

        tap(edit, R.id.tv_bir);
        // Committing without moving the wheels keeps the picker's starting date, expected to be
        // 2010-01-01.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        awaitText(edit, R.id.tv_bir_value, "2010-01-01");

        // Nothing here waits on a text, so fixed pauses let the picker load and the choice save;
        // whatever city it starts on is read back and later compared with the server's area.
        tap(edit, R.id.tv_city);
        AppTestSupport.settle(1000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        AppTestSupport.settle(1000);
        String city = text(edit, R.id.tv_city_value);

        tap(edit, R.id.tv_sign);
        EditUserSignActivity sign = next(edit, EditUserSignActivity.class);
        type(sign, R.id.et_sign, "hello");
        tap(sign, R.id.btn_commit);
        awaitText(edit, R.id.tv_sign_value, "hello");

        tap(edit, R.id.tv_head);
        pick("相册");
        File photo = new File(edit.getCacheDir(), "head.jpg");
        // Three bytes are enough: the test only checks that the server stores an avatar path
        // ending in .jpg.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setPath(photo.getPath());
        edit.onResult(Collections.singletonList(media)); // what the picker answers
        // Time for the upload and profile save before member_info is read.
        AppTestSupport.settle(2000);

        JsonObject info = AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data");
        assertEquals("Prof 2", info.get("nickname").getAsString());
        assertEquals("G", info.get("gender").getAsString());
        assertEquals("2010-01-01", info.get("birthday").getAsString());
        // Only the end of the shown city has to equal the stored area.
        assertTrue(city, city.endsWith(info.get("area").getAsString()));
        assertEquals("hello", info.get("bio").getAsString());
        assertTrue(info.get("avatar").getAsString(), info.get("avatar").getAsString().endsWith(".jpg"));

        String number = info.get("chatnumber").getAsString();
        tap(edit, R.id.tv_user_id);
        // Confirming the one-change warning opens the ID editor filled with the current chat
        // number.
        confirm("SimpleChat号仅限修改一次，请谨慎修改，是否确定？");
        EditUserIdActivity id = next(edit, EditUserIdActivity.class);
        assertEquals(number, text(id, R.id.et_user_id));
        type(id, R.id.et_user_id, "p6601");
        // The five-character p6601 keeps the commit button disabled; the eight-character prof6601
        // is accepted.
        assertFalse(id.findViewById(R.id.btn_commit).isEnabled());
        type(id, R.id.et_user_id, "prof6601");
        tap(id, R.id.btn_commit);
        awaitText(edit, R.id.tv_user_id_value, "prof6601");
        assertEquals("prof6601", AppTestSupport.post(me.getToken(), "api/member/member_info")
                .getAsJsonObject("data").get("chatnumber").getAsString());
        // A second tap only opens a dialog saying the number was already changed.
        tap(edit, R.id.tv_user_id);
        assertEquals("您已修改过SimpleChat号，无法再次修改", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_content)).getText().toString());
    }
}
