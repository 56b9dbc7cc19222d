/*
 * Stores the given SurveyUiStateMapper in the surveyScreenStateFormatter field of a
 * SurveyFragment, with no null check, so a null argument is kept as is.
 */
package di.survey;

import com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyFragment;
import com.teldevo.feature.profile.settings.deleteaccount.survey.SurveyUiStateMapper;

public abstract class SurveyFragmentInjector {
    public static void injectSurveyFragment(SurveyFragment instance, SurveyUiStateMapper surveyScreenStateFormatter) {
        instance.surveyScreenStateFormatter = surveyScreenStateFormatter;
    }
}
