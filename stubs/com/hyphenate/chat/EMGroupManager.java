// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// Groups are owned by the app's backend; this only relays the whole-group mute and delivers group events.
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final EMClient client;
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Groups live on the backend; nothing to load locally. */
    public void loadAllGroups() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    public void muteAllMembers(String groupId, EMValueCallBack<EMGroup> callBack) {
        setAllMuted(groupId, true, callBack);
    }

    public void unmuteAllMembers(String groupId, EMValueCallBack<EMGroup> callBack) {
        setAllMuted(groupId, false, callBack);
    }

    private void setAllMuted(String groupId, boolean mute, EMValueCallBack<EMGroup> callBack) {
        JsonObject req = new JsonObject();
        req.addProperty("group", groupId);
        req.addProperty("mute", mute);
        client.request("groupmute", req, () -> callBack.onSuccess(new EMGroup(groupId, mute)), callBack::onError);
    }
}
