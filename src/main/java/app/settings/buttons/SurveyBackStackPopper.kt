/*
 * Navigation route that pops the fragment back stack down to, and including, the entry named after
 * SurveyFragment's qualified class name.
 */
package app.settings.buttons

import androidx.fragment.app.FragmentManager
import app.base2.FragmentTransactionRoute
import com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyFragment

class SurveyBackStackPopper : FragmentTransactionRoute() {

	override fun FragmentManager.performTransaction(containerId: Int) {
		val transaction = beginTransaction()
		transaction.setReorderingAllowed(true)

		val surveyFragmentName = SurveyFragment::class.qualifiedName
		// Pops every entry above the survey entry, then the survey entry itself
		var index = backStackEntryCount - 1
		// popBackStack only schedules the pop, so the entry count does not change inside the loop
		// and the index is stepped down by hand.
		while (getBackStackEntryAt(index).name != surveyFragmentName) {
			popBackStack()
			index--
		}
		popBackStack()

		transaction.commit()
	}
}
