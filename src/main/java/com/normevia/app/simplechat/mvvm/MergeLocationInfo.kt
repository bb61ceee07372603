/*
 * Mutable location holder extending Request; text fields default to empty, coordinates to zero.
 */
package com.normevia.app.simplechat.mvvm

data class MergeLocationInfo(
    var address: String = "",
    var details: String = "",
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
) : Request()
