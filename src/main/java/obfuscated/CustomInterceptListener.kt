package obfuscated

import com.medallia.digital.mobilesdk.MDCustomInterceptListener
import com.medallia.digital.mobilesdk.MDInterceptData
import de.talvovio.injection.Injector
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.features.survey.MedalliaInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An intercept the SDK's targeting triggers: kept as the pending survey, and the app's own invite
 * ("survey_invite") asks the user.
 */
class CustomInterceptListener(@Suppress("UNUSED_PARAMETER") initializer: MedalliaInitializer) : MDCustomInterceptListener {
    override fun onCustomInterceptTriggered(data: MDInterceptData) {
        Injector.get().get<SurveyRepository>().pendingSurvey.value = SurveyRepository.SurveyInvite(data.interceptId)
        AppScope.applicationScope.launch(Dispatchers.Main) {
            Injector.get().get<NavController>().navigate("survey_invite")
        }
    }
}
