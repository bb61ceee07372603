package com.normevia.app.simplechat.base;

/**
 *  方便返回固定返回值时不具备实体类封装情况
 */

public class BaseEmptyBean {
}
