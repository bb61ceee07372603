/*
 * Download callback for ChatFragment: on success it shows a message and hides the loading
 * indicator on the UI thread, and on failure it does nothing.
 */
package com.normevia.app.simplechat.ui.chat;

import com.normevia.app.simplechat.util.down.DownLoadUtil;

class ChatFragmentDownLoadListener implements DownLoadUtil.OnDownLoadListener {
   final ChatFragment fragment;
   ChatFragmentDownLoadListener(final ChatFragment fragment)
   {
     this.fragment= fragment;
   }

   public void success(String path){
     // The callback may arrive off the main thread, so the view work is posted to the activity's
     // UI thread.
     fragment.getActivity().runOnUiThread(()->{
       fragment.showError("下载成功");
       fragment.hideLoading();
     });
   }
   public void fail(){}

}
