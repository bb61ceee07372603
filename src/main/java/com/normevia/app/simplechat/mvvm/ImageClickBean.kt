/*
 * Pairs a message id with an image path.
 */
package com.normevia.app.simplechat.mvvm

data class ImageClickBean(
    var msgId: String,
    var path: String
)
