// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong lastId = new AtomicLong();

    private final Type type;
    private EMMessageBody body;
    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    boolean acked;
    boolean unread;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack callback;

    private EMMessage(Type type) {
        this.type = type;
    }

    /** Numeric ids, increasing with time and unique in this process. */
    static String newMsgId() {
        long id = System.currentTimeMillis() << 12;
        while (true) {
            long last = lastId.get();
            long next = Math.max(id, last + 1);
            if (lastId.compareAndSet(last, next)) {
                return String.valueOf(next);
            }
        }
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type);
        m.msgId = newMsgId();
        m.msgTime = System.currentTimeMillis();
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.addBody(new EMTextMessageBody(content));
        m.setTo(to);
        return m;
    }

    /**
     * sendOriginalImage is ignored in this stub, so the picked file is always used as it is; in
     * the SDK, false lets it compress the image before upload.
     */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        EMMessage m = createSendMessage(Type.IMAGE);
        m.addBody(new EMImageMessageBody(imageUri));
        m.setTo(to);
        return m;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        EMMessage m = createSendMessage(Type.LOCATION);
        m.addBody(new EMLocationMessageBody(address, latitude, longitude));
        m.setTo(to);
        return m;
    }

    public static EMMessage createVideoSendMessage(Uri videoUri, Uri thumbUri, int timeLength, String to) {
        EMMessage m = createSendMessage(Type.VIDEO);
        m.addBody(new EMVideoMessageBody(videoUri, thumbUri, timeLength));
        m.setTo(to);
        return m;
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String to) {
        EMMessage m = createSendMessage(Type.VOICE);
        m.addBody(new EMVoiceMessageBody(voiceUri, timeLength));
        m.setTo(to);
        return m;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }


    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** True once the receiver sent a read ack for this (sent) message. */
    public boolean isAcked() {
        return acked;
    }




    /** The peer for a single chat, the group id for a group chat. */
    public String conversationId() {
        if (chatType == ChatType.Chat) {
            return direct == Direct.RECEIVE ? from : to;
        }
        return to;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    // ---------------------------------------------------------------- ext attributes

    public void setAttribute(String key, String value) {
        put(key, value);
    }

    public void setAttribute(String key, int value) {
        put(key, value);
    }

    public void setAttribute(String key, long value) {
        put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        put(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    private Object get(String key) {
        synchronized (attributes) {
            return attributes.get(key);
        }
    }

    private HyphenateException missing(String key) {
        return new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " not found");
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object v = get(key);
        if (v == null) {
            throw missing(key);
        }
        return v instanceof String ? (String) v : String.valueOf(v);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = get(key);
        return v == null ? defaultValue : v instanceof String ? (String) v : String.valueOf(v);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not an int");
            }
        }
        throw missing(key);
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public long getLongAttribute(String key) throws HyphenateException {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a long");
            }
        }
        throw missing(key);
    }

    public long getLongAttribute(String key, long defaultValue) {
        try {
            return getLongAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    /** Reads booleans, and ints as 1/0. */
    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).intValue() != 0;
        }
        if ("true".equals(v) || "false".equals(v)) {
            return Boolean.parseBoolean((String) v);
        }
        throw missing(key);
    }

    public JSONArray getJSONArrayAttribute(String key) throws HyphenateException {
        Object v = get(key);
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        if (v instanceof String) {
            try {
                return new JSONArray((String) v);
            } catch (JSONException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a JSON array");
            }
        }
        throw missing(key);
    }

    // ---------------------------------------------------------------- wire / store form

    JsonObject toJson(boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("id", msgId);
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("chat", chatType.name());
        o.addProperty("type", type.name());
        o.addProperty("time", msgTime);
        if (body != null) {
            o.add("body", body.toJson(local));
        }
        JsonObject ext = new JsonObject();
        synchronized (attributes) {
            for (Map.Entry<String, Object> e : attributes.entrySet()) {
                Object v = e.getValue();
                JsonObject t = new JsonObject();
                if (v instanceof Integer) t.addProperty("i", (Integer) v);
                else if (v instanceof Long) t.addProperty("l", (Long) v);
                else if (v instanceof Boolean) t.addProperty("b", (Boolean) v);
                else if (v instanceof JSONArray) t.addProperty("a", v.toString());
                else t.addProperty("s", v == null ? null : String.valueOf(v));
                ext.add(e.getKey(), t);
            }
        }
        o.add("ext", ext);
        if (local) {
            o.addProperty("direct", direct.name());
            o.addProperty("status", status.name());
            o.addProperty("unread", unread);
            o.addProperty("acked", acked);
        }
        return o;
    }

    /** A message from the relay (received) or from the local store (local=true). */
    static EMMessage fromJson(JsonObject o, boolean local) {
        EMMessage m = new EMMessage(Type.valueOf(o.get("type").getAsString()));
        m.msgId = EMMessageBody.str(o, "id");
        m.from = EMMessageBody.str(o, "from");
        m.to = EMMessageBody.str(o, "to");
        m.chatType = ChatType.valueOf(o.get("chat").getAsString());
        m.msgTime = o.get("time").getAsLong();
        if (o.has("body")) {
            m.body = EMMessageBody.fromJson(m.type, o.getAsJsonObject("body"));
        }
        if (o.has("ext")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("ext").entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                Object v;
                try {
                    if (t.has("i")) v = t.get("i").getAsInt();
                    else if (t.has("l")) v = t.get("l").getAsLong();
                    else if (t.has("b")) v = t.get("b").getAsBoolean();
                    else if (t.has("d")) v = t.get("d").getAsDouble();
                    else if (t.has("a")) v = new JSONArray(t.get("a").getAsString());
                    else v = t.get("s").isJsonNull() ? null : t.get("s").getAsString();
                } catch (JSONException ex) {
                    v = t.get("a").getAsString();
                }
                if (v != null) {
                    m.attributes.put(e.getKey(), v);
                }
            }
        }
        if (local) {
            m.direct = Direct.valueOf(o.get("direct").getAsString());
            m.status = Status.valueOf(o.get("status").getAsString());
            m.unread = o.get("unread").getAsBoolean();
            m.acked = o.get("acked").getAsBoolean();
        } else {
            m.direct = Direct.RECEIVE;
            m.status = Status.SUCCESS;
            m.unread = true;
        }
        return m;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof EMMessage && msgId != null && msgId.equals(((EMMessage) o).msgId));
    }

    @Override
    public int hashCode() {
        return msgId == null ? 0 : msgId.hashCode();
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", type:" + type + ", body:" + body + "}";
    }
}
