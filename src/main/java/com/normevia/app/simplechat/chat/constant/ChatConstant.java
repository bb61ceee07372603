/*
 * Collects shared chat constants: integer codes for three conversation kinds starting at 1, a page
 * size for loading messages, and string keys. For each key, only the literal text is seen at run
 * time, not the constant name. Several names differ from their text, and two names carry identical
 * text, so those two are interchangeable as keys.
 */
package com.normevia.app.simplechat.chat.constant;

public class ChatConstant {

    /**
     * 单聊
     */
    public static final int CHATTYPE_SINGLE = 1;

    /**
     * 群聊
     */
    public static final int CHATTYPE_GROUP = 2;

    /**
     * 聊天室
     */
    public static final int CHATTYPE_CHATROOM = 3;

    /**
     * The four lowercase constants that follow each hold text identical to their own name.
     */
    public static final String CHAT_MESSAGE_TYPE = "CHAT_MESSAGE_TYPE";
    public static final String chat_txt = "chat_txt";
    public static final String chat_image = "chat_image";
    public static final String chat_video = "chat_video";
    public static final String chat_file = "chat_file";


    /**
     * 文字消息
     */
    public static final String EXTRA_TXT = "EXTRA_TXT";

    /**
     * 语音消息
     */
    public static final String EXTRA_VOICE = "EXTRA_VOICE";

    /**
     * 图片消息
     */
    public static final String EXTRA_IMAGE = "EXTRA_CUSTOM_IMAGE";

    /**
     * These image keys hold text equal to their names, unlike EXTRA_IMAGE just above, whose text
     * carries an extra CUSTOM word.
     */
    public static final String EXTRA_IMAGE_WIDTH = "EXTRA_IMAGE_WIDTH";
    public static final String EXTRA_IMAGE_HEIGHT = "EXTRA_IMAGE_HEIGHT";
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    public static final String EXTRA_IMAGE_LOCAL_PATH = "EXTRA_IMAGE_LOCAL_PATH";

    /**
     * 视频消息
     */
    public static final String EXTRA_VIDEO_WIDTH = "EXTRA_VIDEO_WIDTH";
    /**
     * The video keys cover width, height, path and local path, like the image keys, and add a
     * duration key.
     */
    public static final String EXTRA_VIDEO_HEIGHT = "EXTRA_VIDEO_HEIGHT";
    public static final String EXTRA_VIDEO_DURATION = "EXTRA_VIDEO_DURATION";
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    public static final String EXTRA_VIDEO_LOCAL_PATH = "EXTRA_VIDEO_LOCAL_PATH";

    /**
     * 位置消息
     */
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    public static final String EXTRA_LOCATION_ADDRESS = "EXTRA_LOCATION_ADDRESS";

    /**
     * 聊天气泡 -- 通知消息
     */
    public static final String EXTRA_CUSTOM_NOTICE = "notice";

    /**
     * 聊天气泡 -- 语音/视频通话
     */
    public static final String EXTRA_CUSTOM_AV_CALL = "EXTRA_CUSTOM_AV_CALL";
    public static final String VALUE_AV_CALL_TYPE = "VALUE_AV_CALL_TYPE";
    public static final String VALUE_AV_CALL_ACTION = "VALUE_AV_CALL_ACTION";
    public static final String VALUE_AV_CALL_MSG = "VALUE_AV_CALL_MSG";

    public static final String EXTRA_RECEIVE_USER_NICKNAME = "EXTRA_RECEIVE_USER_NICKNAME";

    public static final String EXTRA_SEND_USER_ID = "EXTRA_SEND_USER_ID";
    public static final String EXTRA_SEND_USER_NICKNAME = "EXTRA_SEND_USER_NICKNAME";
    public static final String EXTRA_RECEIVE_USER_ID = "EXTRA_RECEIVE_USER_ID";
    public static final String EXTRA_CUSTOM_MERGE = "EXTRA_CUSTOM_MERGE";
    public static final String EXTRA_MERGE_CONTENT = "EXTRA_MERGE_CONTENT";


    /**
     * 好友令牌黑名单设置
     */
    public static final String EXTRA_CUSTOM_BLACK = "EXTRA_CUSTOM_BLACK";

    /**
     * 好友令牌消息删除
     */
    public static final String EXTRA_CUSTOM_DELETE = "EXTRA_CUSTOM_DELETE";

    /**
     * 好友引用
     */
    public static final String EXTRA_reference_NAME = "referenceName";
    /**
     * The reference keys use short camel-case text instead of the upper-case style of most keys,
     * so any text matched against them must use that exact spelling; the video body key is the
     * body key's text with a suffix.
     */
    public static final String EXTRA_reference_ID = "referenceId";
    public static final String EXTRA_reference_TYPE = "referenceType";
    public static final String EXTRA_reference_BODY = "referenceBODY";
    public static final String EXTRA_reference_BODY_video = "referenceBODYvideo";

    /**
     * 消息删除类型
     */
    public static final String
            VALUE_DELETE_TYPEL = "delelteType", VALUE_DELETE_SINGLE = "singleDelete", VALUE_DELETE_SINGLE_USER_ALL = "singleUserDeleteAll",
            VALUE_DELETE_GROUP_ALL = "groupAll", VALUE_DELETE_GROUP_RECALL = "groupRecall"
            , VALUE_DELETE_MESSAGE_ID = "delMsgId";

    /**
     * 文件
     */
    public static final String EXTRA_CUSTOM_FILE = "EXTRA_CUSTOM_FILE";


    /**
     * 助理消息
     */
    public static final String EXTRA_CUSTOM_ASSISTANT = "assistant";



    /**
     * 文件
     */
    public static final String EXTRA_CUSTOM_FILE_TYPE = "EXTRA_CUSTOM_FILE_TYPE";
    /**
     * All file keys share one EXTRA_CUSTOM_FILE_ prefix in both name and text, covering upload and
     * download progress as well as a download task id.
     */
    public static final String EXTRA_CUSTOM_FILE_SIZE = "EXTRA_CUSTOM_FILE_SIZE";
    public static final String EXTRA_CUSTOM_FILE_TIME = "EXTRA_CUSTOM_FILE_TIME";
    public static final String EXTRA_CUSTOM_FILE_NAME = "EXTRA_CUSTOM_FILE_NAME";
    public static final String EXTRA_CUSTOM_FILE_PATH = "EXTRA_CUSTOM_FILE_PATH";
    public static final String EXTRA_CUSTOM_FILE_LOCAL_PATH = "EXTRA_CUSTOM_FILE_LOCAL_PATH";
    public static final String EXTRA_CUSTOM_FILE_PROGRESS = "EXTRA_CUSTOM_FILE_PROGRESS";
    public static final String EXTRA_CUSTOM_FILE_END_TIME = "EXTRA_CUSTOM_FILE_END_TIME";
    public static final String EXTRA_CUSTOM_FILE_DOWN_PROGRESS = "EXTRA_CUSTOM_FILE_DOWN_PROGRESS";
    public static final String EXTRA_CUSTOM_FILE_DOWN_TASKID = "EXTRA_CUSTOM_FILE_DOWN_TASKID";


    /**
     * 视频
     */
    public static final String EXTRA_CUSTOM_VIDEO = "EXTRA_CUSTOM_VIDEO";

    /**
     * 分享好友
     */
    public static final String EXTRA_CUSTOM_SHARE = "EXTRA_CUSTOM_SHARE";
    public static final String EXTRA_SHARE_NICKNAME = "EXTRA_SHARE_NICKNAME";
    public static final String EXTRA_SHARE_HEAD = "EXTRA_SHARE_HEAD";
    public static final String EXTRA_SHARE_USERID = "EXTRA_SHARE_USERID";
    public static final String EXTRA_SHARE_NUMBERID = "EXTRA_SHARE_NUMBERID";
    /**
     * This holds the same text as EXTRA_IMAGE, so the two constants name one key and cannot be
     * told apart at run time.
     */
    public static final String EXTRA_CUSTOM_IMAGE = "EXTRA_CUSTOM_IMAGE";
    public static final String EXTRA_CUSTOM_LOAD_VIDEO = "EXTRA_CUSTOM_LOAD_VIDEO";
    public static final String EXTRA_CUSTOM_LOAD_VIDEO_TIME = "EXTRA_CUSTOM_LOAD_VIDEO_TIME";


    /**
     * The text says FORWARD where the name says CUSTOM, so searching for the text will not find
     * this constant by name.
     */
    public static final String EXTRA_CUSTOM_BY_ITEM = "EXTRA_FORWARD_BY_ITEM";

    public static final String EXTRA_CUSTOM_RECALL = "EXTRA_CUSTOM_RECALL";
    public static final String EXTRA_CUSTOM_DELETE_ALL = "EXTRA_CUSTOM_DELETE_ALL";

    public static final String EXTRA_UPLOAD_TYPE = "EXTRA_UPLOAD_TYPE";

    /**
     * At this size, a list of 45 messages needs three loads of 20, 20 and 5.
     */
    public static final int MESSAGE_PAGE_SIZE = 20;//列表加载条数


    public static final String INTENT_TAG_KICKOUT = "INTENT_TAG_KICKOUT";

}
