/*
 * Value type pairing a DeviceType with a model string, compared and hashed by both fields. The
 * empty companion object is what allows createDevice to be declared as an extension on Device
 * itself.
 */
package app.data2

import com.teldevo.sdk.model.platform.DeviceType

class Device(val type: DeviceType, val model: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}

		if (other !is Device) {
			return false
		}

		if (this.type != other.type) {
			return false
		}
		if (this.model != other.model) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		// Combines both field hashes with the usual 31 multiplier, matching the fields equals
		// compares.
		var result = type.hashCode()
		result = 31 * result + model.hashCode()
		return result
	}

	override fun toString(): String {
		return "Device(type=$type, model=$model)"
	}

	companion object
}
