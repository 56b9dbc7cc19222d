package di.survey

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyFragment
import kotlin.reflect.KClass

/**
 * Route to the delete-account survey, launched through the supplied intent factory.
 */
class SurveyRoute(
    override val intentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass: KClass<SurveyFragment> = SurveyFragment::class
}
