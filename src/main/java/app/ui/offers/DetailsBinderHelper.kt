/*
 * Shows or hides a service row's info icon and details button from the item's description and
 * details link, and wires their clicks to a dialog or to a custom-tab route. Each delegate's
 * holder calls both methods on every bind, so each branch must set the state for a recycled view.
 */
package app.ui.offers

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.bookingitems.BookableServiceItem
import app.context.onClick
import app.dialogs.DialogWithLinks
import util.findActivity

class DetailsBinderHelper(private val openCustomTabRouteFactory: UriArgs) {

    fun bindDetailsLink(
        context: Context,
        detailsLink: View,
        item: BookableServiceItem
    ) {
        val link = item.getDetailsLink()

        // A null, empty or blank link hides the button. The link is captured at bind time, so a
        // tap opens the URI the item had when bound.
        if ((!link.isNullOrBlank())){

            detailsLink.isVisible = (true)

            detailsLink.onClick {
                (context.findActivity() as? FragmentActivity)?.let { activity ->
                    openCustomTabRouteFactory.create(
                        UriArgs.Args(link)
                    ).startFromActivity(activity)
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
        val description = item.getDescription()

        if ((!description.isNullOrBlank())){
            infoIcon.isVisible = true

            infoIcon.onClick {
                DialogWithLinks.DialogFactory.createAgreement(context, description).show()
            }

            label.onClick {
                DialogWithLinks.DialogFactory.createAgreement(context, description).show()
            }

        } else {
            // Clearing the label's listener and clickability undoes what an earlier bind with a
            // description left on this recycled view.
            infoIcon.isVisible = false
            label.setOnClickListener(null)
            label.isClickable = false
        }

    }

}
