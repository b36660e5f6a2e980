/*
 * Switches the survey SDK on or off from one boolean. When enabled and surveyEnabledState is
 * false, it initializes through the wrapper, sets three custom parameters and installs the
 * intercept listener. Every enabled call then runs revertStopSDK. When disabled and the flag is
 * true, it stops the SDK and sets the flag back to false.
 */
package obfuscated

import com.medallia.digital.mobilesdk.MedalliaDigital
import kotlinx.coroutines.flow.update

internal class MedalliaInitStep(private val surveyManager: MedalliaSurveyManager) {

    suspend operator fun invoke(enabled: Boolean) {
        if (enabled) {
            if (!surveyManager.surveyEnabledState.value) {
                surveyManager.medalliaWrapper.run {
                    val config = surveyManager.medalliaConfig

                    initialize(
                        surveyManager.application,
                        surveyManager.initCallback
                    )
                    // These parameters are set only on the initializing path, so later enabled
                    // calls keep the values set at that time.
                    setCustomParameter("isDev", false)
                    setCustomParameter("environment", "production")
                    setCustomParameter("user_crm_id", surveyManager.storedSurveyValue)

                    MedalliaDigital.setCustomInterceptListener(
                        surveyManager.InterceptListener()
                    )
                }
            }

            // Runs even when initialization was skipped, so an SDK stopped earlier is resumed.
            MedalliaDigital.revertStopSDK()
        } else {
            if (surveyManager.surveyEnabledState.value) {
                MedalliaDigital.stopSDK(true)

                // With the flag false again, the next enabled call goes through full
                // initialization once more.
                surveyManager.surveyEnabledState.update {
                    false
                }
            }
        }
    }

}
