package obfuscated

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFailureCallback
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.survey.MedalliaSurvey

/**
 * An answer to an intercept that the SDK can't carry out: the user is told, and the caller gets
 * the error.
 */
class InterceptHandler(private val survey: MedalliaSurvey, private val onIntercept: (String) -> Unit) : MDFailureCallback {
    override fun onError(error: MDExternalError) {
        Injector.get().get<NotificationHandler>().showErrorNotification(R.string.feedback_show_survey_error, "service")
        onIntercept(error.message.orEmpty())
    }
}
