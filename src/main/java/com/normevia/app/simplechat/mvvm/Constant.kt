/*
 * Key strings for passing contact data.
 */
package com.normevia.app.simplechat.mvvm

const val ID_HOST = "ID_HOST"//联系人头像id

const val ID_HOST_MODEL = "ID_HOST_MODEL" //联系人

const val ID_HOST_INTENT_VALUE = "ID_HOST_INTENT_VALUE" //联系人id
