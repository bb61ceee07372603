/*
 * Defines the view and presenter pair for editing the user's profile. The presenter saves a
 * profile, uploads a head image and fetches the city list, and reports each outcome through the
 * matching view callback.
 */
package com.normevia.app.simplechat.ui.mine.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

import java.util.List;

public interface EditUserInfoContract {

    interface View extends IView {

        void editSuccess();

        void editFail();

        /**
         * EditUserInfoPresenter hands the upload response to this callback without changing it.
         */
        void upLoadResult(UpLoadImgBean imgUrl);

        void cityListResult(List<CityListBean> list);

    }

    interface Presenter extends IPresenter<View> {

        void editUser(Context context, UserInfoBean bean);

        void upLoadHead(Activity activity, String url);

        void getCityList(Context context);
    }

}
