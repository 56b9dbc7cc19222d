/*
 * Parcelable holder for the list of consent integrations a manager is allowed to handle.
 */
package consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentConfig(
    val supportedIntegration: List<ConsentIntegration>
) : Parcelable
