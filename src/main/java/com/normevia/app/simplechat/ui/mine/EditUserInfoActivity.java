/*
 * Activity screen where the signed-in user edits their profile: avatar, nickname, user number,
 * gender, birthday, city and signature. It copies the cached user from UserInfoUtil into
 * userInfoBean and fills the rows from that cache. Each picker or dialog changes that working copy
 * and sends the whole bean to the presenter's editUser. The presenter then calls editSuccess,
 * which saves, broadcasts refresh events and redraws, or editFail, which rereads the cache.
 * Signature and user-number changes are made in other activities and come back as an
 * EditUserInfoEvent, and the avatar goes through an upload step before editUser.
 */
package com.normevia.app.simplechat.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.event.EditUserInfoEvent;
import com.normevia.app.simplechat.ui.mine.contract.EditUserInfoContract;
import com.normevia.app.simplechat.ui.mine.dialog.EditUserNickNameDialog;
import com.normevia.app.simplechat.ui.mine.event.EditUserInfoSuccesEvent;
import com.normevia.app.simplechat.ui.mine.event.RefreshUserEvent;
import com.normevia.app.simplechat.ui.mine.presenter.EditUserInfoPresenter;
import com.normevia.app.simplechat.ui.publicui.PublicRoundDialog;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.date.DateUtil;
import com.normevia.app.simplechat.util.glide.GlideUtils;
import com.normevia.app.simplechat.util.photo.PhotoUtil;
import com.normevia.app.simplechat.util.picker.PickerUtil;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: EditUserInfoActivity
 * @Description: 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia>, EditUserInfoContract.View {
    @Override
    public void initPresenter() {
        // The rest of the class casts mPresenter to EditUserInfoPresenter, so the presenter
        // created here must keep that type.
        mPresenter = new EditUserInfoPresenter();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_nick_name_value)
    TextView tvNickNameValue;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_id_value)
    TextView tvUserIdValue;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_bir_value)
    TextView tvBirValue;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_value)
    TextView tvSignValue;
    /**
     * Working copy of the profile. It is changed before each edit request and saved in editSuccess
     * or editUserSignOrId. editFail replaces it with the cached user, which drops any unsaved
     * changes.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void initView() {
        tvTitle.setText("编辑资料");
        // The list starts empty so that the first city tap loads it and cityListResult can clear
        // it and refill it in place.
        cityData = new ArrayList<>();
        // The row label is the app name followed by 号.
        tvUserId.setText(getResources().getString(R.string.app_name) + "号");
    }

    @Override
    public void initData() {
        userInfoBean = UserInfoUtil.getUserInfo();
        loadUser();
    }

    @OnClick({R.id.tv_head, R.id.iv_head, R.id.iv_qrcode, R.id.tv_qrcode, R.id.tv_bir, R.id.tv_bir_value, R.id.tv_city, R.id.tv_city_value,
            R.id.tv_nick_name, R.id.tv_nick_name_value, R.id.tv_sex, R.id.tv_sex_value, R.id.tv_sign, R.id.tv_sign_value, R.id.tv_user_id, R.id.tv_user_id_value})
    public void viewOnClick(View view) {
        // A row's label and its value or icon share one case by falling through, so a tap on
        // either does the same thing.
        switch (view.getId()) {
            case R.id.iv_head:
                //头像
            case R.id.tv_head:
                showHead();
                break;
            case R.id.iv_qrcode:
            case R.id.tv_qrcode:
                //二维码
                startActivity(new Intent(this, QrCodeActivity.class));
                break;
            case R.id.tv_bir:
            case R.id.tv_bir_value:
                //生日
                showBir();
                break;
            case R.id.tv_city:
            case R.id.tv_city_value:
                // The first tap fetches the city list, and cityListResult opens the picker once
                // the data arrives. Later taps reuse the stored list without another request.
                if (cityData == null || cityData.size() <= 0) {
                    ((EditUserInfoPresenter) mPresenter).getCityList(this);
                } else {
                    showCityDialog();
                }

                break;
            case R.id.tv_nick_name:
            case R.id.tv_nick_name_value:
                //昵称
                showNickNameDialog();
                break;
            case R.id.tv_sex:
            case R.id.tv_sex_value:
                showSex();
                break;
            case R.id.tv_sign:
            case R.id.tv_sign_value:
                startActivity(new Intent(this, EditUserSignActivity.class));
                break;
            case R.id.tv_user_id:
            case R.id.tv_user_id_value:
                showEditUserIdDialog();
                break;
        }
    }

    private void loadUser() {
        GlideUtils.loadImgAsCircle(this, UserInfoUtil.getUserHead(), ivHead);
        tvNickNameValue.setText(UserInfoUtil.getUserNickName());
        tvUserIdValue.setText(UserInfoUtil.getUserNumber());
        // Gender codes map as "G" to 女 and "M" to 男. Any other stored value is shown as 保密.
        if (UserInfoUtil.getUserSex().equals("G")) {
            tvSexValue.setText("女");
        } else if (UserInfoUtil.getUserSex().equals("M")) {
            tvSexValue.setText("男");
        } else {
            tvSexValue.setText("保密");
        }
        tvBirValue.setText(UserInfoUtil.getUserBir());
        tvCityValue.setText(UserInfoUtil.getUserAddress());
        tvSignValue.setText(UserInfoUtil.getUserSign());
    }

    /**
     * 显示输入昵称的弹窗
     */
    private void showNickNameDialog() {
        // The dialog is prefilled with the nickname currently shown. Its callback gets the new
        // nickname, sets it on the working copy and sends the whole bean for saving.
        new EditUserNickNameDialog(this, tvNickNameValue.getText().toString(), nickName -> {
            if (userInfoBean == null) {
                userInfoBean = UserInfoUtil.getUserInfo();
            }
            if (userInfoBean != null) {
                userInfoBean.setNickname(nickName);
            }
            ((EditUserInfoPresenter) mPresenter).editUser(this, userInfoBean);
        }).show();

    }

    /**
     * 弹窗提醒用户
     */
    private void showEditUserIdDialog() {
        if (userInfoBean == null) {
            userInfoBean = UserInfoUtil.getUserInfo();
        }
        if (userInfoBean == null) {
            ToastUtils.show("用户数据为空");
            return;
        }
        // An is_number of 1 means the user number may still be changed once. editUserSignOrId sets
        // it to 0 after a change, so the next tap shows only the tip.
        if (userInfoBean.getIs_number() == 1) {

            showConfirmDialog("提示", getResources().getString(R.string.app_name) + "号仅限修改一次，请谨慎修改，是否确定？", null, () -> {
                // The flag is checked again when the user confirms, because a change result could
                // have arrived while the dialog was open.
                if (userInfoBean.getIs_number() != 1) {
                    showError("您已修改过" + getResources().getString(R.string.app_name) + "号，无法再次修改");
                } else {
                    startActivity(new Intent(this, EditUserIdActivity.class)
                            .putExtra(EditUserIdActivity.INTENT_EDIT_USERID, UserInfoUtil.getUserNumber()));
                }


            });
        } else {
            showTips("提示", "您已修改过" + getResources().getString(R.string.app_name) + "号，无法再次修改", null);
        }

    }

    /**
     * 提交修改
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editUserSignOrId(EditUserInfoEvent event) {
        // Tag 1 carries a new user number and tag 2 a new signature. Both paths save straight to
        // the cache and post the refresh events without calling editUser. Any other tag is
        // ignored.
        if (event.getTag() == 1) {
            //修改用户号返回
            tvUserIdValue.setText(event.getContent());
            userInfoBean.setChatnumber(event.getContent());
            // Clearing the flag locks further user-number changes in showEditUserIdDialog.
            userInfoBean.setIs_number(0);
            UserInfoUtil.saveUser(userInfoBean);
            EventBus.getDefault().post(new EditUserInfoSuccesEvent());
            EventBus.getDefault().post(new RefreshUserEvent());
        } else if (event.getTag() == 2) {
            //修改签名返回
            tvSignValue.setText(event.getContent());
            userInfoBean.setBio(event.getContent());
            UserInfoUtil.saveUser(userInfoBean);
            EventBus.getDefault().post(new EditUserInfoSuccesEvent());
            EventBus.getDefault().post(new RefreshUserEvent());
        }
    }

    /**
     * 显示性别选择弹窗
     */
    private void showSex() {
        PickerUtil.showSexPicker(this, (options1, options2, options3, v) -> {
            // The selected index is mapped to its label through PickerUtil.getSexList(). 男 is
            // stored as "M" and 女 as "G", and any other label is stored as written, which loadUser
            // then shows as 保密.
            if (PickerUtil.getSexList().get(options1).equals("男")) {
                if (userInfoBean == null) {
                    userInfoBean = UserInfoUtil.getUserInfo();
                }
                if (userInfoBean != null) {
                    userInfoBean.setGender("M");
                }
            } else if (PickerUtil.getSexList().get(options1).equals("女")) {
                if (userInfoBean == null) {
                    userInfoBean = UserInfoUtil.getUserInfo();
                }
                if (userInfoBean != null) {
                    userInfoBean.setGender("G");
                }
            } else {
                if (userInfoBean == null) {
                    userInfoBean = UserInfoUtil.getUserInfo();
                }
                if (userInfoBean != null) {
                    userInfoBean.setGender(PickerUtil.getSexList().get(options1));
                }
            }
            // A request is sent only if a user could be loaded from memory or the cache.
            if (userInfoBean != null) {
                ((EditUserInfoPresenter) mPresenter).editUser(this, userInfoBean);
            }
        });
    }


    /**
     * 显示选择生日弹窗
     */
    private void showBir() {
        PickerUtil.showDatePicker(this, (date, v) -> {
            if (userInfoBean == null) {
                userInfoBean = UserInfoUtil.getUserInfo();
            }
            if (userInfoBean != null) {
                // DateUtil.getTimerPicker turns the picked date into the string stored as the
                // birthday.
                userInfoBean.setBirthday(DateUtil.getTimerPicker(date));
                ((EditUserInfoPresenter) mPresenter).editUser(this, userInfoBean);
            }
        });
    }

    /**
     * 选择头像
     */
    private void showHead() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        // The choice is matched by its text, so the case labels must match the list entries
        // exactly.
        PublicRoundDialog dialog = new PublicRoundDialog(this, "请选择", list, (position, item) -> {
            switch (item) {
                case "拍照":
                    // This activity is passed as the result listener, so the chosen media arrives
                    // in onResult, or onCancel if the user backs out.
                    PhotoUtil.showCameraByHead(this, this);
                    break;
                case "相册":
                    PhotoUtil.showPhotoByHead(this, this);
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Cancelling the camera or gallery leaves the profile unchanged.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Only the first selected item is used. Its file path goes through PhotoUtil.getPath and is
     * uploaded, and the flow continues in upLoadResult.
     */
    @Override
    public void onResult(List<LocalMedia> result) {
        //选择头像返回
        ((EditUserInfoPresenter) mPresenter).upLoadHead(this, PhotoUtil.getPath(result.get(0)));
    }

    @Override
    public void editSuccess() {
        //更改信息成功
        UserInfoUtil.saveUser(userInfoBean);
        // The success message is shown through showError.
        showError("修改成功");
        EventBus.getDefault().post(new EditUserInfoSuccesEvent());
        EventBus.getDefault().post(new RefreshUserEvent());
        // The rows are redrawn from the just-saved cache, so they show what was persisted.
        loadUser();
    }

    @Override
    public void upLoadResult(UpLoadImgBean data) {
        //头像上传返回
        if (userInfoBean == null) {
            userInfoBean = UserInfoUtil.getUserInfo();
        }
        if (userInfoBean != null) {
            // The uploaded image's URL becomes the avatar, and the new head image appears once
            // editSuccess reloads the rows.
            userInfoBean.setAvatar(data.getUrl());
            ((EditUserInfoPresenter) mPresenter).editUser(this, userInfoBean);
        }
    }

    @Override
    public void editFail() {
        // The cache is reread so the screen goes back to the last saved values.
        userInfoBean = UserInfoUtil.getUserInfo();
        loadUser();
    }

    private List<CityListBean> cityData;

    @Override
    public void cityListResult(List<CityListBean> data) {
        // Any exception while copying the list or opening the picker is printed, and no picker is
        // shown.
        try {
            // Clearing before addAll replaces the stored list instead of adding to it.
            cityData.clear();
            cityData.addAll(data);
            showCityDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCityDialog() {
        // The three indexes select a top-level entry, then an item from its getProvince() list,
        // then an item from that item's getCity() list. For example, indexes 0, 1 and 2 show the
        // names of cityData[0], its province[1] and that province's city[2] joined together. Only
        // the third-level name and id are stored as area and area_id.
        PickerUtil.showCityPicker(this, cityData, (options1, options2, options3, v) -> {
            try {
                //返回的分别是三个级别的选中位置
                String tx = cityData.get(options1).getName()
                        + cityData.get(options1).getProvince().get(options2).getName() + cityData.get(options1).getProvince().get(options2).getCity().get(options3).getName();
                tvCityValue.setText(tx);
                userInfoBean.setArea(cityData.get(options1).getProvince().get(options2).getCity().get(options3).getName());
                userInfoBean.setArea_id(cityData.get(options1).getProvince().get(options2).getCity().get(options3).getId() + "");
                ((EditUserInfoPresenter) mPresenter).editUser(this, userInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
                // If an index is out of range or any other exception occurs, this message is shown
                // and no edit request is sent.
                showError("无法填写该城市");
            }
        });
    }

    @Override
    public int getLayout() {
        // Layout inflated for this screen. The BindView fields and OnClick ids must exist in it.
        return R.layout.activity_edit_userinfo;
    }


}
