package com.normevia.app.simplechat.util;

import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

import java.util.Collections;
import java.util.List;

/**
 * 按拼音分组排序：A-Z 在前，其余归到 "#" 放在最后
 */
public class PinyinUtil {

    /**
     * 首字母：A-Z 返回该字母，其他返回 "#"
     */
    public static String isPinyin(char c) {
        char upper = Character.toUpperCase(c);
        if (upper >= 'A' && upper <= 'Z') {
            return String.valueOf(upper);
        }
        return "#";
    }

    /**
     * 按拼音排序（拼音需已设置）
     */
    public static void transferList(List<FriendCityBean> list) {
        Collections.sort(list, (o1, o2) -> {
            String p1 = o1.getPinyin() == null ? "" : o1.getPinyin();
            String p2 = o2.getPinyin() == null ? "" : o2.getPinyin();
            boolean other1 = p1.isEmpty() || isPinyin(p1.charAt(0)).equals("#");
            boolean other2 = p2.isEmpty() || isPinyin(p2.charAt(0)).equals("#");
            if (other1 != other2) {
                return other1 ? 1 : -1;
            }
            return p1.compareTo(p2);
        });
    }
}
