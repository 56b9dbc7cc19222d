/*
 * Gives feedback for wishlist actions. After an offer is saved, a long snackbar names the
 * wishlists and offers an action that calls navigateToEdit. On failure, a short toast shows a
 * localized error message.
 */
package app.ui.common

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.errors2.ExceptionMapper
import app.resources.ColorRes2
import app.resources.StringResourceIds
import com.google.android.material.snackbar.Snackbar
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.util.StringFormat

class WishlistSnackbar(private val wishList: WishListRepository) {

    fun showAddedSnackbar(
        context: Context,
        rootView: View,
        navigateToEdit: () -> Unit
    ) {
        // Every [NAME] placeholder in the string resource is replaced by the repository's wishlist
        // names, joined by StringFormat.join.
        val message = context.getString(StringResourceIds.app_wishlist_add_snackbar_message)
            .replace(
                "[NAME]",
                StringFormat.join(wishList.getNames())
            )

        val addSuccessSnackbar =
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
                .setAction(StringResourceIds.app_wishlist_add_snackbar_action) {
                    navigateToEdit.invoke()
                }
                .setActionTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.primary_extra_light
                    )
                )
                .apply {
                    show()
                }
    }

    fun showErrorToast(context: Context, t: Throwable) {
        // The throwable is first mapped through ExceptionMapper, so the toast shows the
        // localizedMessage of the mapped exception.
        Toast.makeText(
            context,
            ExceptionMapper.toLocalizedException(context, t).localizedMessage,
            Toast.LENGTH_SHORT
        ).show()
    }
}
