package com.normevia.app.simplechat.chat.emoji;

/**
 * One emoji of the default emoji panel, as the text it inserts.
 */
public class EmojiBean {

    private String unicodeInt;

    /**
     * @param codePoint the emoji's unicode code point, e.g. 0x1F600
     */
    public EmojiBean(int codePoint) {
        this.unicodeInt = new String(Character.toChars(codePoint));
    }

    public String getUnicodeInt() {
        return unicodeInt;
    }
}
