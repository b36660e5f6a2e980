/*
 * Forwards analytics events to the view model's wrapper as custom parameters, but only while both
 * enabled and tracking.trackingEnabled are true.
 */
package obfuscated

import java.util.HashMap

private class StateEventCollector<T> constructor(
    private val viewModel: MedalliaSurveyManager2,
) : ValueSink {
    override suspend fun emit(value: Any?) {
        // A value that is not an AnalyticsTracker.Event makes this cast throw ClassCastException,
        // while null passes and is ignored.
        val event = value as AnalyticsTracker.Event?
        if (viewModel.enabled.value && viewModel.tracking.trackingEnabled.value) {
            // Custom and page-view events pass a HashMap copy of their converted params, and page
            // views convert params to pairs first; an extra property sets a single name and value.
            when (event) {
                is AnalyticsTracker.Event.CustomEvent -> viewModel
                    .wrapper
                    .setCustomParameters(HashMap(MapConversions.toMap(ParameterMapper.toParameters(event.params))))

                is AnalyticsTracker.Event.ExtraProperty -> viewModel
                    .wrapper
                    .setCustomParameter(event.name, event.value)

                is AnalyticsTracker.Event.PageViewEvent -> viewModel
                    .wrapper
                    .setCustomParameters(
                        HashMap(
                            MapConversions.toMap(
                                ParameterMapper.toParameters(MapConversions.toPairs(event.params))
                            )
                        )
                    )

                null -> Unit

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
