package app.ui.offers

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.bookingitems.BookableServiceItem
import app.context.set_OnClick
import app.dialogs.DialogWithLinks
import app.util2.activity

/**
 * Shared by all service row delegates to show or hide the info icon and details link from the
 * item's text fields.
 */
class DetailsBinderHelper(private val openCustomTabRouteFactory: UriArgs) {

    fun bindDetailsLink(
        context: Context,
        detailsLink: View,
        item: BookableServiceItem
    ) {
        val link = item.detailsLink

        // A null, empty or whitespace-only link hides the button.
        if ((!link.isNullOrBlank())){

            detailsLink.isVisible = (true)

            // Tapping does nothing when the context does not resolve to a FragmentActivity.
            detailsLink.set_OnClick {
                (context.activity as? FragmentActivity)?.let { activity ->
                    openCustomTabRouteFactory.createRoute(
                        UriArgs.Args(link)
                    ).open(activity)
                }
            }

        } else {
            detailsLink.isVisible = (false)
        }

    }

    fun bindInfo(
        context: Context,
        infoIcon: View,
        label: View,
        item: BookableServiceItem
    ){
        val description = item.description

        // Same blank rule as the link: no description hides the icon.
        if ((!description.isNullOrBlank())){
            infoIcon.isVisible = true

            infoIcon.set_OnClick {
                DialogWithLinks.DialogFactory.createAgreement(context, description).show()
            }

            // The label opens the same dialog as the icon.
            label.set_OnClick {
                DialogWithLinks.DialogFactory.createAgreement(context, description).show()
            }

        } else {
            infoIcon.isVisible = false
        }

    }

}
