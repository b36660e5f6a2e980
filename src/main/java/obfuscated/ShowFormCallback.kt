/*
 * Receives the outcome of a request to show the feedback form and only logs it, so neither success
 * nor failure changes any state.
 */
package obfuscated

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import de.talvovio.meincongstar.features.survey.MedalliaSurvey

/**
 * The result of opening the general feedback form.
 */
class ShowFormCallback(private val survey: MedalliaSurvey) : MDResultCallback {
    override fun onSuccess() {
        Logger.info("Medallia feedback form shown")
    }

    override fun onError(e: MDExternalError?) {
        // A null error passes a null message on instead of throwing here.
        Logger.error("Medallia feedback form couldn't be shown: %s", e?.message)
    }
}
