/*
 * Carries a group message target's id, nickname and hxusername as a Request.
 */
package com.normevia.app.simplechat.mvvm

class GroupMessageSend(
    var id: String,
    var nickname: String,
    var hxusername: String
) : Request(){

}
