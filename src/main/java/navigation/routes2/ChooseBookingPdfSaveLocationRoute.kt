/*
 * Document-creation route fixed to the PDF MIME type, passing the order title on to
 * CreateDocumentRoute. getKey returns a constant that identifies this route.
 */
package navigation.routes2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.routes.CreateDocumentRoute

class ChooseBookingPdfSaveLocationRoute(arguments: Arguments): CreateDocumentRoute(CreateDocumentRoute.Arguments("application/pdf", arguments.orderTitle)) {
    override fun getKey(): String? = "ChooseBookingPdfSaveLocationRoute"

    @Parcelize
    data class Arguments(val orderTitle: String): Parcelable
}
