package obfuscated

import de.talvovio.meincongstar.features.survey.MedalliaSurvey
import javax.inject.Inject

/**
 * Starts the survey: the SDK's initializer and the survey's tracking subscription.
 */
class MedalliaInitializerUtil @Inject constructor(
    private val initializer: Initializer,
    private val survey: MedalliaSurvey,
) {
    fun initialize() {
        initializer.startInitialization()
        survey.initialize()
    }
}
