package com.normevia.app.simplechat.generated.callback;

/**
 * Click listener of the generated bindings. It passes the click to the binding's
 * _internalCallbackOnClick together with the source id the binding gave it, so one binding can
 * tell its click expressions apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
