package obfuscated

import com.medallia.digital.mobilesdk.MDFormListener
import de.talvovio.meincongstar.features.survey.MedalliaSurvey

/**
 * Logs the forms the survey SDK shows.
 */
class FormListener(private val survey: MedalliaSurvey) : MDFormListener {
    override fun onFormDisplayed(formId: String) {
        Logger.info("Medallia form %s displayed", formId)
    }
}
