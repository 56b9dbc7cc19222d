/*
 * Builds the current Device from a type set once through setModelType and a model of
 * Build.MANUFACTURER and Build.MODEL joined by a space; createDevice throws if the type was never
 * set.
 */
package app.data2

import android.os.Build
import com.teldevo.sdk.model.platform.DeviceType

private lateinit var modelType: DeviceType

fun setModelType(type: DeviceType) {
	modelType = type
}

internal fun Device.Companion.createDevice(): Device {
	val type = modelType
	val model = "${Build.MANUFACTURER} ${Build.MODEL}"
	return Device(type, model)
}
