/*
 * Wraps a device-kind string; the companion holds shared mobile, tablet and desktop instances,
 * which compare by value.
 */
package com.teldevo.sdk.model.platform

data class DeviceType(
    val value: String,
) {

    companion object {
        val mobile = DeviceType("mobile")
        val tablet = DeviceType("tablet")
        @Suppress("unused")
        val desktop = DeviceType("desktop")

    }


}
