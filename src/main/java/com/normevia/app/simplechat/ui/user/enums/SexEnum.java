/*
 * Sex values as string constants; SEX_DEFAULT is a word, not a one-letter code.
 */
package com.normevia.app.simplechat.ui.user.enums;

public class SexEnum {

    public static final String SEX_DEFAULT = "保密";
    public static final String SEX_BOY = "M";
    public static final String SEX_GRIL = "G";

}
