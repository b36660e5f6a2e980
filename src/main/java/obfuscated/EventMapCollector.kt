/*
 * Turns each analytics feed item into a list of automation trigger events and sends that list to
 * the delegate, with one emit per item. Analytics events are chosen by their type's ordinal.
 * Ordinals outside 7 to 22 still emit, but they emit null. A screen event becomes a single SCREEN
 * event holding its name, wrapped by FieldValue.wrap.
 */
package obfuscated

@GeneratedMarker
class EventMapCollector<T>(val delegate: ValueSink<List<AutomationTrigger.Event>?>) : ValueSink<Any?> {
    override suspend fun emit(item: Any?) {
        // Any item that is not an AnalyticsFeed.Event, null included, makes this cast throw.
        val event = item as AnalyticsFeed.Event
        delegate.emit(
            when (event) {
                // Event types are matched by their position in the enum
                is AnalyticsFeed.Event.Analytics -> when (event.type.ordinal) {
                    // Reordering or inserting constants in the event type enum shifts these
                    // ordinals, so this mapping has to change along with it.
                    7 -> listOf(AutomationTrigger.Event(EventType.REGION_ENTER, event.data))
                    8 -> listOf(AutomationTrigger.Event(EventType.REGION_EXIT, event.data))
                    // One feed event fans out into two trigger events. When event.value is null,
                    // the count event carries no value and the value event gets 1.0.
                    9 -> listOf(
                        AutomationTrigger.Event(EventType.CUSTOM_EVENT_COUNT, event.data),
                        AutomationTrigger.Event(EventType.CUSTOM_EVENT_VALUE, event.data, event.value ?: 1.0))
                    10 -> listOf(AutomationTrigger.Event(EventType.FEATURE_FLAG_INTERACTION, event.data))
                    11 -> listOf(AutomationTrigger.Event(EventType.IN_APP_DISPLAY, event.data))
                    12 -> listOf(AutomationTrigger.Event(EventType.IN_APP_RESOLUTION, event.data))
                    13 -> listOf(AutomationTrigger.Event(EventType.IN_APP_BUTTON_TAP, event.data))
                    14 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PERMISSION_RESULT, event.data))
                    15 -> listOf(AutomationTrigger.Event(EventType.IN_APP_FORM_DISPLAY, event.data))
                    16 -> listOf(AutomationTrigger.Event(EventType.IN_APP_FORM_RESULT, event.data))
                    17 -> listOf(AutomationTrigger.Event(EventType.IN_APP_GESTURE, event.data))
                    18 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PAGER_COMPLETED, event.data))
                    19 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PAGER_SUMMARY, event.data))
                    20 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PAGE_SWIPE, event.data))
                    21 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PAGE_VIEW, event.data))
                    22 -> listOf(AutomationTrigger.Event(EventType.IN_APP_PAGE_ACTION, event.data))

                    else -> null
                }
                is AnalyticsFeed.Event.Screen -> listOf(AutomationTrigger.Event(
                    EventType.SCREEN,
                    FieldValue.wrap(event.name)))
            }
        )
    }
}
