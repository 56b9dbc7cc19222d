package app.elmevia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Input for creating an [OrderDetailsLoader]
 * @property orderId id of the order to load
 */
@Parcelize
public data class OrderDetailsConfig(
    val uref: String,
    val orderId: String,
) : Parcelable
