/*
 * Base for routes that open the system create-document screen. The location the user picks comes
 * back through the launcher passed to startForResult.
 */
package navigation.routes

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import kotlinx.parcelize.Parcelize

abstract class CreateDocumentRoute(
    private val arguments: Arguments,
) : NavigationRoute() {

    override fun startForResult(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ) {
        launcher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // type sets the MIME type of the new document, and EXTRA_TITLE pre-fills its file
            // name.
            type = arguments.type
            putExtra(Intent.EXTRA_TITLE, arguments.defaultFileName)
        })
    }

    @Parcelize
    data class Arguments(
        val type: String,
        val defaultFileName: String,
    ) : Parcelable
}
