package com.normevia.app.simplechat.chat;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.bean.ChatMoreMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天"+"菜单. The tags are the cases of ChatFragment.onItemClick.
 */
public class ChatUi {

    private static ChatUi instance;

    public static ChatUi getInstance() {
        if (instance == null) {
            instance = new ChatUi();
        }
        return instance;
    }

    /**
     * @param showMore whether the items after photo and camera are shown
     * @param isOwner  group owner: adds 一键清屏
     * @param isGroup  group chat: no audio/video call
     */
    public List<ChatMoreMenuBean> initMenu(boolean showMore, boolean isOwner, boolean isGroup) {
        List<ChatMoreMenuBean> menu = new ArrayList<>();
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_photo, "照片", 0));
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_camera, "拍摄", 1));
        if (!showMore) {
            return menu;
        }
        if (!isGroup) {
            menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_av, "音视频通话", 7));
        }
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_location, "位置", 2));
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_collect, "收藏", 3));
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_card, "名片", 4));
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_quick_msg, "快捷回复", 5));
        menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_file, "文件", 8));
        if (isGroup && isOwner) {
            menu.add(new ChatMoreMenuBean(R.mipmap.ic_icon_chat_menu_clear, "一键清屏", 6));
        }
        return menu;
    }
}
