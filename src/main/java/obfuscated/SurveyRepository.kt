package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The survey intercept that waits for the user's answer on the invite, null when there is none.
 */
class SurveyRepository {
    data class SurveyInvite(val interceptId: String)

    val pendingSurvey = MutableStateFlow<SurveyInvite?>(null)
    val surveyState: StateFlow<SurveyInvite?> = pendingSurvey.asStateFlow()
}
