/*
 * Lets a newly logged-in user set a nickname and an optional avatar, then completes the login.
 * Tapping the avatar opens a two-option dialog; each option requests a permission, and the success
 * callback opens a picker whose result lands in onResult, which stores the path in head.
 * Committing first uploads head (or a bundled default image copied to the cache) with the session
 * token. The presenter reports the URL through uploadResult, which only then submits nickname and
 * URL, and commitSuccess updates loginInfoBean and hands it to LoginUtil.
 */
package com.normevia.app.simplechat.ui.login;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.contract.AddUserInfoContract;
import com.normevia.app.simplechat.ui.login.presenter.AddUserInfoPresenter;
import com.normevia.app.simplechat.ui.login.util.LoginUtil;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.view.MainBlueConfirmButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AddUserInfoActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia>, AddUserInfoContract.View {

    public static final String INTENT_LOGIN_INFO = "INTENT_LOGIN_INFO";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.et_nick_name)
    EditText etNickName;

    @BindView(R.id.btn_commit)
    MainBlueConfirmButton btnCommit;

    /**
     * Read from the intent in initData; its token is sent with both requests, and its fields are
     * updated before the login is completed.
     */
    private LoginInfoBean loginInfoBean;

    /**
     * Local path of the chosen avatar; stays null until onResult succeeds, and if still empty at
     * commit the default asset is used instead.
     */
    private String head;
    /**
     * Last option picked in the avatar dialog, starting as the camera option.
     */
    private String type = "拍照";

    @Override
    public void initPresenter() {
        mPresenter = new AddUserInfoPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("完善资料");
        btnCommit.setText("开启"+getResources().getString(R.string.app_name));
        // Re-evaluates the button on every edit, so clearing the nickname disables it again.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //将assets中的文件拷贝到cache中，以便拿到文件的地址
    public String getAssetsCacheFile(Context context, String fileName) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        //这里假设用了cacheDir，所以最好在使用完成后进行清理
        //当然也可以每次使用都拷贝
        //当使用getCacheDir时，如果内部存储空间不够，这个文件会被系统删除，所以每次都在用的话推荐拷贝模式
        try {
            // The asset is copied on every call, overwriting any earlier copy. On an IOException
            // the trace is printed and the path is still returned, so the file there may be
            // missing or partial.
            InputStream inputStream = context.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at the end of the stream, ending the loop; each pass writes
                    // only the len bytes actually read, e.g. a 2500-byte asset goes out as 1024,
                    // 1024 and 452.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * Decodes the user_head_def drawable and writes it as a quality-100 JPEG named img1.jpg in the
     * external storage root, returning that absolute path, or an empty string if opening or
     * writing the file fails.
     */
    private String getDefImgPath() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                R.drawable.user_head_def);

        File sdCardDir = Environment.getExternalStorageDirectory();

        File sdFile = new File(sdCardDir, "img1"+ ".jpg");
        FileOutputStream bmpFos;
        try {
            bmpFos= new FileOutputStream(sdFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bmpFos);
            bmpFos.flush();
            bmpFos.close();
        } catch(FileNotFoundException fnfE) {
            fnfE.printStackTrace();
            return "";
        } catch(IOException ioE) {
            ioE.printStackTrace();
            return "";
        }

        String file_path = sdCardDir.getAbsolutePath().toString()+"/img1"+".jpg";

        Log.i("hiya","Your IMAGE ABSOLUTE PATH:-" + file_path);
        return file_path;
    }

    @Override
    public void initData() {
        // Expects a LoginInfoBean serialized under INTENT_LOGIN_INFO.
        loginInfoBean = (LoginInfoBean) getIntent().getSerializableExtra(INTENT_LOGIN_INFO);
    }

    /**
     * Request code 1002 ties this camera request to openFail and openSuccess below.
     */
    private void registerPermission() {
        PermissionGen.with(this)
                .addRequestCode(1002)
                .permissions(
                        Manifest.permission.CAMERA)
                .request();
    }

    /**
     * Request code 1111 ties this storage request to openSuccessAA; read and write permissions are
     * asked together.
     */
    private void registerPermissionAA() {
        PermissionGen.with(this)
                .addRequestCode(1111)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionGen invoke the method annotated with the matching
        // request code; without it neither success nor failure callbacks run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 1002)
    public void openFail() {
        ToastUtils.show("权限获取失败!");
    }

    /**
     * Opens the camera picker with this activity as the listener, so the photo arrives in
     * onResult.
     */
    @PermissionSuccess(requestCode = 1002)
    public void openSuccess() {
        //允许
        PhotoUtil.showCameraByHead(this, this);
    }

    /**
     * Opens the gallery picker; the selection likewise arrives in onResult.
     */
    @PermissionSuccess(requestCode = 1111)
    public void openSuccessAA() {
        //允许
        PhotoUtil.showPhotoByHead(this, this);
    }

    @OnClick({
            R.id.iv_head,
            R.id.btn_commit
    })
    public void viewOnClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_commit: {
                // With no avatar picked, the bundled user_head_def.jpg is copied to the cache so
                // the upload still receives a file path.
                if (!EmptyUtils.isNotEmpty(head)) {
                    head = getAssetsCacheFile(this,"user_head_def.jpg");
                }
                Log.i("hiya","Your IMAGE ABSOLUTE head:-" + head);
                ((AddUserInfoPresenter) mPresenter).uploadImg(this, head, loginInfoBean.getToken());
            }
            break;
            case R.id.iv_head: {
                //头像
                showHead();
            }
        }
    }

    private void showHead() {
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照");
        stringList.add("相册");
        // The handler switches on the item text, so these case labels must match the two strings
        // added above.
        new PublicRoundDialog(AddUserInfoActivity.this, "请选择", stringList, (position, item) -> {
            switch (item) {
                case "拍照": {
                    type = "拍照";
                    registerPermission();
                }
                break;
                case "相册": {
                    type = "相册";
                    registerPermissionAA();
                }
                break;
            }
        }).show();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(List<LocalMedia> result) {
        try {
            // Only the first selected item is used; an empty list or a failing path lookup lands
            // in the catch and is shown as an error.
            String path = PhotoUtil.getPath(result.get(0));
            head = path;
            GlideUtils.loadImgAsCircle(this, path, ivHead);
            checkCommit();
        } catch (Exception e) {
            e.printStackTrace();
            showError("头像选择错误：" + e.getMessage());
        }
    }

    /**
     * Only the nickname gates the button; the avatar is optional because a default is substituted
     * on commit.
     */
    private void checkCommit() {
        if (EmptyUtils.isNotEmpty(etNickName.getText().toString())) {
            btnCommit.setBtnEnabled(true);
        } else {
            btnCommit.setBtnEnabled(false);
        }
    }

    /**
     * Runs after a successful upload; the returned URL is stored on loginInfoBean and sent with
     * the current nickname text, so the profile is committed only after the image has been
     * uploaded.
     */
    @Override
    public void uploadResult(UpLoadImgBean data) {
        loginInfoBean.setAvatar(data.getUrl());
        ((AddUserInfoPresenter) mPresenter).commitUserInfo(this, loginInfoBean.getToken(), data.getUrl(), etNickName.getText().toString());
    }

    @Override
    public void commitSuccess() {
        // The nickname is read again from the field here; is_perfect is set to 1 before LoginUtil
        // completes the login.
        loginInfoBean.setNickname(etNickName.getText().toString());
        loginInfoBean.setIs_perfect(1);
        LoginUtil.loginSuccess(this, loginInfoBean);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_userinfo;
    }

}
