// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// The local store of one conversation: every message ("DB", sorted by time) and the part loaded into memory.
package com.hyphenate.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Counts, unread totals, the last message, searches and the saved form all read the full store,
 * while getAllMessages copies only the loaded list. insertMessage adds to that list only a message
 * no older than its oldest entry, and loadMoreMsgFromDB adds a page at a time. Methods that alter
 * the lists then ask EMClient to save the store.
 */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    public enum EMSearchDirection {
        UP, DOWN
    }

    private static final Comparator<EMMessage> BY_TIME = Comparator.comparingLong(EMMessage::getMsgTime);

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> store = new ArrayList<>();
    private final List<EMMessage> memory = new ArrayList<>();
    private String extField = "";

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    private static void changed() {
        EMClient.getInstance().storeChanged();
    }

    /** The messages loaded in memory, oldest first (a copy). */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(memory);
    }

    /** Count of all stored messages. */
    public synchronized int getAllMsgCount() {
        return store.size();
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : store) {
            if (m.unread) n++;
        }
        return n;
    }

    public synchronized EMMessage getLastMessage() {
        return store.isEmpty() ? null : store.get(store.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        EMMessage m = find(messageId);
        if (m != null && markAsRead && m.unread) {
            m.unread = false;
            changed();
        }
        return m;
    }

    synchronized EMMessage find(String messageId) {
        for (EMMessage m : store) {
            if (m.getMsgId() != null && m.getMsgId().equals(messageId)) return m;
        }
        return null;
    }

    /** Stores a message locally at its place in time (nothing is sent). */
    public void insertMessage(EMMessage msg) {
        synchronized (this) {
            if (find(msg.getMsgId()) != null) return;
            int i = store.size();
            while (i > 0 && store.get(i - 1).getMsgTime() > msg.getMsgTime()) i--;
            store.add(i, msg);
            if (memory.isEmpty() || msg.getMsgTime() >= memory.get(0).getMsgTime()) {
                memory.add(msg);
                memory.sort(BY_TIME);
            }
        }
        changed();
    }

    /** Stores a message at the end (nothing is sent). */
    public void appendMessage(EMMessage msg) {
        synchronized (this) {
            if (find(msg.getMsgId()) != null) return;
            store.add(msg);
            memory.add(msg);
        }
        changed();
    }

    public boolean updateMessage(EMMessage msg) {
        synchronized (this) {
            EMMessage old = find(msg.getMsgId());
            if (old == null) return false;
            store.set(store.indexOf(old), msg);
            int i = memory.indexOf(old);
            if (i >= 0) memory.set(i, msg);
        }
        changed();
        return true;
    }

    public void removeMessage(String messageId) {
        synchronized (this) {
            EMMessage m = find(messageId);
            if (m == null) return;
            store.remove(m);
            memory.remove(m);
        }
        changed();
    }

    /** Deletes every message of this conversation, in memory and in the store. */
    public void clearAllMessages() {
        synchronized (this) {
            store.clear();
            memory.clear();
        }
        changed();
    }

    public void markAllMessagesAsRead() {
        synchronized (this) {
            for (EMMessage m : store) m.unread = false;
        }
        changed();
    }

    public void markMessageAsRead(String messageId) {
        getMessage(messageId, true);
    }

    /**
     * Up to pageSize stored messages older than startMsgId (the newest ones when startMsgId is empty), oldest first;
     * they are also loaded into memory.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (this) {
            int end = store.size();
            if (startMsgId != null && !startMsgId.isEmpty()) {
                EMMessage start = find(startMsgId);
                end = start == null ? 0 : store.indexOf(start);
            }
            int from = (int) Math.max(0, (long) end - pageSize);
            List<EMMessage> page = new ArrayList<>(store.subList(from, end));
            for (EMMessage m : page) {
                if (!memory.contains(m)) memory.add(m);
            }
            memory.sort(BY_TIME);
            return page;
        }
    }

    private interface Filter {
        boolean ok(EMMessage m);
    }

    /** UP: the newest maxCount matches at or before timeStamp; DOWN: the oldest maxCount at or after it. Oldest first. */
    private synchronized List<EMMessage> search(long timeStamp, int maxCount, String from, EMSearchDirection direction,
                                                Filter f) {
        List<EMMessage> hits = new ArrayList<>();
        for (EMMessage m : store) {
            boolean inTime = direction == EMSearchDirection.UP ? m.getMsgTime() <= timeStamp || timeStamp < 0
                    : m.getMsgTime() >= timeStamp;
            if (inTime && (from == null || from.equals(m.getFrom())) && f.ok(m)) hits.add(m);
        }
        if (hits.size() > maxCount) {
            hits = direction == EMSearchDirection.UP ? new ArrayList<>(hits.subList(hits.size() - maxCount, hits.size()))
                    : new ArrayList<>(hits.subList(0, maxCount));
        }
        return hits;
    }

    public List<EMMessage> searchMsgFromDB(EMMessage.Type type, long timeStamp, int maxCount, String from,
                                           EMSearchDirection direction) {
        return search(timeStamp, maxCount, from, direction, m -> m.getType() == type);
    }

    /** Messages whose text contains the keywords. */
    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                           EMSearchDirection direction) {
        return search(timeStamp, maxCount, from, direction, m -> m.getBody() instanceof EMTextMessageBody
                && ((EMTextMessageBody) m.getBody()).getMessage() != null
                && ((EMTextMessageBody) m.getBody()).getMessage().contains(keywords));
    }

    /** Messages with startTimeStamp <= time <= endTimeStamp, oldest first. */
    public synchronized List<EMMessage> searchMsgFromDB(long startTimeStamp, long endTimeStamp, int maxCount) {
        List<EMMessage> hits = new ArrayList<>();
        for (EMMessage m : store) {
            if (m.getMsgTime() >= startTimeStamp && m.getMsgTime() <= endTimeStamp && hits.size() < maxCount) hits.add(m);
        }
        return hits;
    }

    public synchronized String getExtField() {
        return extField;
    }

    public void setExtField(String ext) {
        synchronized (this) {
            extField = ext == null ? "" : ext;
        }
        changed();
    }

    // ---------------------------------------------------------------- store form

    synchronized JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type.name());
        o.addProperty("ext", extField);
        JsonArray arr = new JsonArray();
        for (EMMessage m : store) arr.add(m.toJson(true));
        o.add("messages", arr);
        return o;
    }

    /** A stored conversation; like the SDK, only its latest message is loaded into memory. */
    static EMConversation fromJson(JsonObject o) {
        EMConversation c = new EMConversation(o.get("id").getAsString(), EMConversationType.valueOf(o.get("type").getAsString()));
        c.extField = o.get("ext").getAsString();
        for (JsonElement e : o.getAsJsonArray("messages")) c.store.add(EMMessage.fromJson(e.getAsJsonObject(), true));
        if (!c.store.isEmpty()) c.memory.add(c.store.get(c.store.size() - 1));
        return c;
    }
}
