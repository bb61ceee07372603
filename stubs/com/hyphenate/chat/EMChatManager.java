// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// Sends through the IM relay (replacement.server.ImRelay) and keeps the logged-in user's conversations.
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    final Map<String, EMConversation> conversations = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType t) {
        return t == EMMessage.ChatType.Chat ? EMConversation.EMConversationType.Chat
                : t == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.ChatRoom;
    }

    /**
     * Stores the message in its conversation (status INPROGRESS), then hands it to the relay on a background
     * thread; the message's status callback gets onSuccess or onError(code, msg) on the main thread.
     */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            message.setStatus(EMMessage.Status.FAIL);
            client.onMain(() -> {
                if (message.callback != null) message.callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            });
            return;
        }
        message.setFrom(me);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        message.unread = false;
        getConversation(message.conversationId(), typeOf(message.getChatType()), true).insertMessage(message);
        client.net.execute(() -> {
            int code;
            String msg;
            try {
                upload(message);
                JsonObject req = new JsonObject();
                req.add("msg", message.toJson(false));
                JsonObject res = client.call("send", req, 15000);
                code = res.get("code").getAsInt();
                msg = res.has("msg") ? res.get("msg").getAsString() : "";
            } catch (IOException e) {
                code = EMError.SERVER_NOT_REACHABLE;
                msg = String.valueOf(e);
            }
            message.setStatus(code == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
            client.storeChanged();
            int c = code;
            String m = msg;
            client.onMain(() -> {
                if (message.callback == null) return;
                if (c == 0) message.callback.onSuccess();
                else message.callback.onError(c, m);
            });
        });
    }

    /** Attachments of file bodies go to the relay's file store first. */
    private void upload(EMMessage message) throws IOException {
        // Unlike the SDK, the upload reports no progress: the message callback's onProgress is
        // never called, only onSuccess or onError once the relay answers.
        if (!(message.getBody() instanceof EMFileMessageBody) || !client.options.autoTransferMessageAttachments) return;
        EMFileMessageBody b = (EMFileMessageBody) message.getBody();
        if (b.remoteUrl == null && b.localUrl != null && new File(b.localUrl).isFile()) {
            b.remoteUrl = client.upload(new File(b.localUrl));
        }
        if (b instanceof EMVideoMessageBody) {
            EMVideoMessageBody v = (EMVideoMessageBody) b;
            if (v.thumbnailUrl == null && v.getLocalThumb() != null && new File(v.getLocalThumb()).isFile()) {
                v.thumbnailUrl = client.upload(new File(v.getLocalThumb()));
            }
        }
    }

    /** The conversation, or null when there is none. */
    public EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation c = conversations.get(id);
            if (c == null && createIfNotExists && id != null) {
                c = new EMConversation(id, type);
                conversations.put(id, c);
            }
            return c;
        }
    }

    /** The live map of conversations (synchronize on it while iterating). */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** Conversations are loaded from the local store at login / init already. */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        int n = 0;
        synchronized (conversations) {
            for (EMConversation c : conversations.values()) n += c.getUnreadMsgCount();
        }
        return n;
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation c = conversations.remove(username);
        if (c != null && deleteMessages) c.clearAllMessages();
        client.storeChanged();
        return c != null;
    }

    /** Recalls a sent message on the receivers' side and deletes it here. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        JsonObject req = new JsonObject();
        req.add("msg", message.toJson(false));
        JsonObject res;
        try {
            res = client.call("recall", req, 10000);
        } catch (IOException e) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, String.valueOf(e));
        }
        int code = res.get("code").getAsInt();
        if (code != 0) throw new HyphenateException(code, res.get("msg").getAsString());
        EMConversation c = getConversation(message.conversationId());
        if (c != null) c.removeMessage(message.getMsgId());
    }

    /** Sends a read ack for a received single-chat message once; the sender gets onMessageRead. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (!client.options.requireAck || to == null || to.equals(client.getCurrentUser())) return;
        EMConversation c = getConversation(to);
        EMMessage m = c == null ? null : c.find(messageId);
        if (m == null || m.direct() != EMMessage.Direct.RECEIVE || m.getChatType() != EMMessage.ChatType.Chat || m.acked) return;
        m.acked = true;
        client.storeChanged();
        client.ack(to, messageId, "read");
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    // ---------------------------------------------------------------- inbound (main thread)

    void deliver(List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> cmds = new ArrayList<>();
        for (EMMessage m : messages) {
            if (m.getType() == EMMessage.Type.CMD) {
                cmds.add(m);
                continue;
            }
            EMConversation c = getConversation(m.conversationId(), typeOf(m.getChatType()), true);
            if (c.find(m.getMsgId()) == null) {
                c.insertMessage(m);
                received.add(m);
            }
        }
        if (!received.isEmpty()) for (EMMessageListener l : listeners) l.onMessageReceived(received);
        if (!cmds.isEmpty()) for (EMMessageListener l : listeners) l.onCmdMessageReceived(cmds);
    }

    void recalled(EMMessage parsed) {
        String convId = parsed.getChatType() == EMMessage.ChatType.Chat ? parsed.getFrom() : parsed.getTo();
        EMConversation c = getConversation(convId);
        EMMessage m = c == null ? null : c.find(parsed.getMsgId());
        if (m != null) c.removeMessage(m.getMsgId());
        List<EMMessage> list = Collections.singletonList(m != null ? m : parsed);
        for (EMMessageListener l : listeners) l.onMessageRecalled(list);
    }

    void acked(String from, String msgId, boolean read) {
        EMMessage m = null;
        EMConversation c = getConversation(from);
        if (c != null) m = c.find(msgId);
        if (m == null) {
            synchronized (conversations) {
                for (EMConversation cc : conversations.values()) {
                    if ((m = cc.find(msgId)) != null) break;
                }
            }
        }
        if (m == null) return;
        if (read) m.acked = true;
        client.storeChanged();
        List<EMMessage> list = Collections.singletonList(m);
        for (EMMessageListener l : listeners) {
            if (read) l.onMessageRead(list);
            else l.onMessageDelivered(list);
        }
    }
}
