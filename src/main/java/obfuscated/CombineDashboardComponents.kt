/*
 * Turns an array of checked and component pairs into one list of addable dashboard items, and
 * emits that list once to the collector after every state is mapped.
 */
package obfuscated

/**
 * Maps the combined component states to addable component items and emits them.
 */
@GeneratedMarker
class CombineDashboardComponents {
    suspend operator fun invoke(
        collector: ValueSink<List<DashboardFragment.AddableComponentItem>>,
        states: Array<FormattedPriceData2<Boolean, DescriptorInterface>>
    ) {
        val items = ArrayList<DashboardFragment.AddableComponentItem>(states.size)
        for (state in states) {
            val checked = state.first
            val component = state.second
            // The component's description is passed in alongside the component itself.
            items.add(DashboardFragment.AddableComponentItem(checked, component, component.description))
        }
        collector.emit(items)
    }
}
