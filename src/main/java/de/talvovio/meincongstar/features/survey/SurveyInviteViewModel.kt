/*
 * Backs the survey invite screen: it shows which intercept is active and turns each user event
 * into an intercept call on Survey. Every event navigates first and then reports accept, decline
 * or defer, with a callback that logs when the survey cannot start.
 */
package de.talvovio.meincongstar.features.survey

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.util.derivedState
import de.talvovio.meincongstar.features.survey.ui.SurveyInviteEvent
import androidx.lifecycle.ViewModel
import obfuscated.Logger
import obfuscated.NavigationRequest
import obfuscated.Survey
import obfuscated.SurveyRepository
import de.talvovio.injection.ViewModelInject

class SurveyInviteViewModel @ViewModelInject constructor(
    private val survey: Survey,
    private val navController: NavController,
    surveyRepository: SurveyRepository,
    resources: Resources
) : ViewModel() {

    /**
     * Null when no survey state is present; otherwise the intercept id followed by "was
     * triggered".
     */
    val surveyStatusText = derivedState(surveyRepository.surveyState) { surveyConfig ->
        if (surveyConfig != null) {
            "${surveyConfig.interceptId} was triggered"
        } else {
            null
        }
    }

    fun handleEvent(event: SurveyInviteEvent) {
        // Runs for every event, before the intercept call.
        navController.navigate(NavigationRequest("survey_invite"))
        when (event) {
            SurveyInviteEvent.Accept -> {
                survey.acceptIntercept(::handleSurveyError)
            }
            // Close and Dismiss both report a decline to the SDK.
            SurveyInviteEvent.Close -> {
                survey.declineIntercept(onIntercept = ::handleSurveyError)
            }
            SurveyInviteEvent.Dismiss -> {
                survey.declineIntercept(onIntercept = ::handleSurveyError)
            }
            SurveyInviteEvent.Later -> {
                survey.deferIntercept(::handleSurveyError)
            }
        }
    }

    /**
     * Passed as onIntercept and called with the survey id; it only logs a warning.
     */
    private fun handleSurveyError(surveyId: String) {
        Logger.warning("Failed to start Medallia survey $surveyId")
    }
}
