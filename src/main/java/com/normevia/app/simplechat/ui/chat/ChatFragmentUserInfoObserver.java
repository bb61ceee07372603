/*
 * Handles the result of a user-info lookup for ChatFragment by building the text of its reference
 * bar. The nickname plus a colon is stored in the fragment, then the quoted message in
 * fragment.refMessage is appended: its text for text messages, or a bracketed label chosen by
 * message type, and for custom messages by event name. The finished string is set on tvReference.
 */
package com.normevia.app.simplechat.ui.chat;

import android.util.Log;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;

class ChatFragmentUserInfoObserver extends BaseObserver<HxUserInfoBean> {
  final ChatFragment fragment;
  final EMMessage message;
  ChatFragmentUserInfoObserver(final ChatFragment fragment,final EMMessage message)
  {
    this.fragment= fragment;
    this.message= message;
  }

  protected void onSuccess(HxUserInfoBean hxUserInfoBean){
    Log.d("getUserInfoByHx","getUserInfoByHx():"+hxUserInfoBean.toString());
    // Kept on the fragment so the prefix can be reused; for nickname "Ann" and a text body "hi"
    // the bar reads "Ann: hi".
    fragment.refMessageUserName = hxUserInfoBean.getNickname()+": ";
    String str =fragment.refMessageUserName;
    if(fragment.refMessage.getType()== EMMessage.Type.TXT){
      str+=((EMTextMessageBody)fragment.refMessage.getBody()).getMessage();
    }else if(fragment.refMessage.getType()== EMMessage.Type.IMAGE){
      str+="[图片]";
    }else if(fragment.refMessage.getType()== EMMessage.Type.LOCATION){
      str+="[位置]";
    }else if(fragment.refMessage.getType()== EMMessage.Type.VOICE) {
      str += "[语音消息]";
    }else if(fragment.refMessage.getType()== EMMessage.Type.CUSTOM) {
      // Custom bodies are told apart only by their event string; both video events share one
      // label, and any other event gets the unknown label.
      EMCustomMessageBody emCustomMessageBody = (EMCustomMessageBody)fragment.refMessage.getBody();
      if(emCustomMessageBody.event().equals("EXTRA_CUSTOM_SHARE")) {
        str += "[个人名片]";
      }else if(emCustomMessageBody.event().equals("EXTRA_CUSTOM_MERGE")) {
        str += "[聊天记录]";
      }else if(emCustomMessageBody.event().equals("assistant")) {
        str += "[官方消息]";
      }else if(emCustomMessageBody.event().equals("EXTRA_CUSTOM_IMAGE")) {
        str += "[图片]";
      }else if(emCustomMessageBody.event().equals("EXTRA_CUSTOM_FILE")) {
        str += "[文件]";
      }else if(emCustomMessageBody.event().equals("EXTRA_CUSTOM_VIDEO")||
              emCustomMessageBody.event().equals("EXTRA_CUSTOM_LOAD_VIDEO")) {
        str += "[视频]";
      }else {
        str += "[未知消息]";
      }

    }else{
      // Types not handled above, such as file or video, get the unknown label.
      str+="[未知消息]";
    }
    fragment.tvReference.setText(str);
  }
}
