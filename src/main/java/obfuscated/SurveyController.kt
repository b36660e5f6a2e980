/*
 * View model that exposes the survey repository's state, plus a value derived from it through
 * ResourceMapper(13, resources). It also holds the survey navigator and the nav controller.
 * reportStartFailure only writes the message to AppLogger.
 */
package obfuscated

import android.content.res.Resources
import javax.inject.Inject

public class SurveyController @Inject constructor(
    val survey: SurveyNavigator,
    val navController: NavHostController,
    surveyRepository: SurveyRepository,
    resources: Resources,
) : BaseViewModel() {

    val state = surveyRepository.state
    val derivedState = derivedState(ResourceMapper(13, resources), state)

    fun reportStartFailure(message: String) {
        AppLogger.log("Failed to start Medallia survey $message")
    }
}
