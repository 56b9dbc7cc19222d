/*
 * Shows a short toast naming the comparison limit by putting maxCount into the localized message.
 */
package comparison

import android.content.Context
import android.widget.Toast
import app.resources.StringResourceIds

class MaxComparisonToaster {

    fun showMaxComparisonMessage(context: Context, maxCount: Int) {
        val messageTemplate = context.getString(StringResourceIds.app_offer_comparison_maximum_compare_message)
        // For example, maxCount 4 turns every "[COUNT]" in the template into "4".
        val message = messageTemplate.replace("[COUNT]", maxCount.toString())
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
