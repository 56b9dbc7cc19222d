package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.fensatix.FensaTix
import kotlin.math.sqrt

/**
 * Detects shake gestures from sensor events and notifies a [ShakeListener].
 *
 * The detector compares the G-force magnitude of each sensor event against
 * [SHAKE_THRESHOLD_GRAVITY] to determine when the device has been shaken.
 *
 * @see ShakeListener for the callback interface.
 * @see SensorEventListener for the underlying Android sensor contract.
 */
internal class ShakeDetector : SensorEventListener {

  /**
   * Callback interface for receiving shake events from [ShakeDetector].
   */
  fun interface ShakeListener {

    /**
     * Called when a shake gesture has been detected above the threshold.
     */
    fun onShake()
  }

  /**
   * The listener that will be notified of shake events.
   */
  private var listener: ShakeListener? = null

  fun setShakeListener(listener: ShakeListener?) {
    // Once FensaTix reports this object as crashing, the call is skipped; any throwable inside
    // goes to FensaTix.handleThrowable instead of propagating.
    if (FensaTix.isObjectCrashing(this)) return
    try {
      this.listener = listener
    } catch (e: Throwable) {
      FensaTix.handleThrowable(e, this)
    }
  }

  override fun onSensorChanged(event: SensorEvent) {
    if (FensaTix.isObjectCrashing(this)) return
    try {
      // Read once into a local so the same listener is checked and called; with no listener the
      // event is ignored.
      val activeListener = listener ?: return

      // Dividing by GRAVITY_EARTH puts each axis in g, so a device at rest totals about 1 g.
      val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
      val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
      val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

      val force = sqrt(gX * gX + gY * gY + gZ * gZ)
      // Example: (0, 0, 9.81) gives 1.0, no shake; (20, 10, 9.81) gives about sqrt(4.16 + 1.04 +
      // 1.0) = 2.49, which fires. Every event above the threshold calls onShake.
      if (force > SHAKE_THRESHOLD_GRAVITY) {
        activeListener.onShake()
      }
    } catch (e: Throwable) {
      FensaTix.handleThrowable(e, this)
    }
  }

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    if (FensaTix.isObjectCrashing(this)) return
    try {
      // not needed
    } catch (e: Throwable) {
      FensaTix.handleThrowable(e, this)
    }
  }

  companion object {
    /**
     * G-force magnitude threshold above which a movement is considered a shake.
     */
    private const val SHAKE_THRESHOLD_GRAVITY = 2.3
  }
}
