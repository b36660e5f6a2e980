/*
 * When invoked, builds a flow from the current config's flowState through FlowHelper and collects
 * it into a StoryIndicatorCollector, suspending until collection ends.
 */
package obfuscated

@GeneratedMarker
internal class StoryIndicatorAttachEffect(private val model: StoryIndicatorModel) {
    suspend operator fun invoke() {
            val current = model.config.current
            // If the config, the flowState or the created flow is null, the call returns without
            // collecting.
            if (current != null) {
                val flowState = current.flowState
                if (flowState != null) {
                    val flow = FlowHelper.createFlow(StoryIndicatorFlow(flowState, model))
                    if (flow != null) {
                        val collector = StoryIndicatorCollector(model)
                        flow.collect(collector)
                    }
                }
            }
    }
}
