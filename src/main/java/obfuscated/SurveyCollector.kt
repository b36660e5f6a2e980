package obfuscated

import com.medallia.digital.mobilesdk.MedalliaDigital
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.survey.MedalliaSurvey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each tracked event to the survey SDK as custom parameters (its targeting reads them), while
 * the survey is enabled.
 */
class SurveyCollector(private val survey: MedalliaSurvey) : FlowCollector<Tracking.TrackingEvent> {
    override suspend fun emit(value: Tracking.TrackingEvent) {
        if (!survey.isEnabled.value) return
        when (value) {
            is Tracking.TrackingEvent.Event -> MedalliaDigital.setCustomParameters(HashMap(value.params))
            is Tracking.TrackingEvent.ViewEvent -> MedalliaDigital.setCustomParameters(HashMap(value.params))
            is Tracking.TrackingEvent.ExtraProperty -> MedalliaDigital.setCustomParameter(value.name, value.value)
        }
    }
}
