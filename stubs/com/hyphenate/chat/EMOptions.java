// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    boolean deleteMessagesAsExitGroup = true;
    boolean acceptInvitationAlways = true;
    boolean autoTransferMessageAttachments = true;
    boolean autoDownloadThumbnail = true;
    boolean requireAck = true;
    boolean requireDeliveryAck = false;
    EMPushConfig pushConfig;
    /**
     * appKey starts empty and this stub has no setAppKey, so getAppKey always returns that initial
     * value; the SDK's EMOptions can have its app key set.
     */
    String appKey = "";

    public void setDeleteMessagesAsExitGroup(boolean delete) {
        deleteMessagesAsExitGroup = delete;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }

    public boolean getAutodownloadThumbnail() {
        return autoDownloadThumbnail;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setPushConfig(EMPushConfig config) {
        pushConfig = config;
    }

    public String getAppKey() {
        return appKey;
    }
}
