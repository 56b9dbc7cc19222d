package app.icons3

import app.icons.core.IconScope

private var `_temperatureHigh`: TemperatureHighIcon? = null

/**
 * Created on first read and reused after that. The receiver is ignored, so every IconScope shares
 * one instance.
 */
val IconScope.temperatureHigh: TemperatureHighIcon
    get() {
        if (_temperatureHigh != null) {
            return _temperatureHigh!!
        }

        _temperatureHigh = TemperatureHighIcon()
        return _temperatureHigh!!
    }
