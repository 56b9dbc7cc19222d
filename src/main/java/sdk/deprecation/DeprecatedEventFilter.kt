/*
 * Reads per-event deprecation rules from the app settings' deprecated-events JSON and applies them
 * to outgoing data. Events flagged is_deprecated_event are dropped from event lists, and for other
 * listed events the named parameters are dropped from parameter maps. Both removal methods leave
 * their input untouched until initialize has set the initialized flag, and any Throwable in the
 * public methods goes to FensaTix.reportCrash.
 */
package sdk.deprecation

import sdkcore.SdkSettings
import appevents.AppEvent
import sdkinternal.AppSettingsManager
import sdkinternal.JsonUtils
import app.fensatix.FensaTix
import org.json.JSONObject

/**
 * Drops deprecated events and event parameters listed in the app settings. Every entry point
 * returns at once after FensaTix has reported this class.
 */
object DeprecatedEventFilter {
  /**
   * This is set before loadConfig runs, so removal is active even when loading fails or finds no
   * settings.
   */
  private var initialized = false
  /**
   * A listed event either goes by name into deprecatedEventNames or becomes a rule here whose
   * parameter list may be empty.
   */
  private val deprecatedEvents: MutableList<DeprecatedEventRule> = ArrayList()
  private val deprecatedEventNames: MutableSet<String> = HashSet()

  // 简单的内部类，用于存储规则
  class DeprecatedEventRule(var eventName: String, var deprecateParams: MutableList<String>)

  @JvmStatic
  fun initialize() {
    if (FensaTix.isReported(DeprecatedEventFilter::class.java)) {
      return
    }

    try {
      initialized = true
      loadConfig()
    } catch (t: Throwable) {
      FensaTix.reportCrash(t, DeprecatedEventFilter::class.java)
    }
  }

  @Synchronized
  private fun loadConfig() {
    if (FensaTix.isReported(this)) {
      return
    }

    try {
      // look up the app settings; stop if there are none
      val appSetting = AppSettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false) ?: return

      val detectedEventsStr = appSetting.getDeprecatedEventsConfig()
      // A null or empty config leaves the current rules as they are.
      if (detectedEventsStr != null && detectedEventsStr.length > 0) {
        val detectedJson = JSONObject(detectedEventsStr)

        deprecatedEvents.clear()

        val events = detectedJson.keys()
        while (events.hasNext()) {
          val event = events.next()
          val eventObject = detectedJson.getJSONObject(event)

          if (eventObject != null) {
            // For example {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds a
            // to the name set and a rule b with [x]; a missing flag counts as false.
            val isDeprecatedEvent = eventObject.optBoolean("is_deprecated_event")
            if (isDeprecatedEvent) {
              deprecatedEventNames.add(event)
            } else {
              val deprecatedParam = eventObject.optJSONArray("deprecated_param")

              val rule = DeprecatedEventRule(
                eventName = event,
                deprecateParams = mutableListOf()
              )

              if (deprecatedParam != null) {
                rule.deprecateParams = JsonUtils.toStringList(deprecatedParam)
              }

              deprecatedEvents.add(rule)
            }
          }
        }
      }
    } catch (_: Exception) {
    } catch (t: Throwable) {
      FensaTix.reportCrash(t, this)
    }
  }

  @JvmStatic
  fun removeDeprecatedParams(params: MutableMap<String, Any?>, eventName: String) {
    if (FensaTix.isReported(DeprecatedEventFilter::class.java)) {
      return
    }

    try {
      if (!initialized) {
        return
      }

      // The keys are copied first so that removing entries from params inside the loop does not
      // disturb iteration over them.
      val keys: List<String> = ArrayList(params.keys)
      val deprecatedEventsClone = ArrayList(deprecatedEvents)

      for (rule in deprecatedEventsClone) {
        if (rule.eventName == eventName) {
          for (key in keys) {
            if (rule.deprecateParams.contains(key)) {
              params.remove(key)
            }
          }
        }
      }
    } catch (t: Throwable) {
      FensaTix.reportCrash(t, DeprecatedEventFilter::class.java)
    }
  }

  @JvmStatic
  fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
    if (FensaTix.isReported(DeprecatedEventFilter::class.java)) {
      return
    }

    try {
      if (!initialized) {
        return
      }

      // Removing through the iterator keeps the traversal valid while matching events are dropped
      // in place.
      val iter = events.iterator()
      while (iter.hasNext()) {
        val event = iter.next()
        if (deprecatedEventNames.contains(event.getName())) {
          iter.remove()
        }
      }
    } catch (t: Throwable) {
      FensaTix.reportCrash(t, DeprecatedEventFilter::class.java)
    }
  }
}
