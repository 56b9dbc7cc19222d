/*
 * Wraps a group name string. The companion defines three known names, and data class equality
 * means parsed names with equal strings match them.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherGroupName(
    val value: String
) : Parcelable {
    companion object {
        val referrer = VoucherGroupName("app_referrer")
        val referee = VoucherGroupName("app_referee")
        val download = VoucherGroupName("app_download")
    }
}
