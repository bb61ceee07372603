package com.normevia.app.simplechat.ui.login.bean;

/**
 * Domain config answer; no field of it is read.
 */
public class DomainNameBean {
}
