/*
 * Forwards the About screen's two requests to PublicModel: one fetches a protocol text by type,
 * the other checks for an app update. Each parsed result goes to the attached view. Both use
 * BaseDialogObserver bound to the caller's context and override only onSuccess, so failures are
 * left to the observer's own handling.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.setting.contract.AboutContract;
import com.normevia.app.simplechat.util.app.AppHelper;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    @Override
    public void getProtocol(Context context, String type) {
        // The type string is passed through unchanged, and the returned ProtocolBean reaches
        // protocolResult as is.
        PublicModel.getProtocolByType(context, type, new BaseDialogObserver<ProtocolBean>(context){
            @Override
            protected void onSuccess(ProtocolBean data) {
                mView.protocolResult(data);
            }
        });
    }

    @Override
    public void updateVersion(Context context) {
        // The platform is sent as the fixed string "android" together with the version code
        // AppHelper reads from the context. The returned UpdateVersionBean is handed to the view
        // unchanged.
        PublicModel.updateVersion(context, "android", AppHelper.getVersionCode(context), new BaseDialogObserver<UpdateVersionBean>(context) {
            @Override
            protected void onSuccess(UpdateVersionBean data) {
                mView.updateVersionResult(data);
            }
        });
    }
}
