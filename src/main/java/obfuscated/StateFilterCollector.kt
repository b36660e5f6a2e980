/*
 * Reacts to each emitted pager gesture by finding the model's gesture handlers that match it, then
 * running their actions and behaviors and reporting a gesture event. emit casts the value to
 * PagerGesture and picks handlers of the matching kind from model.gestureHandlers. Each handler is
 * paired with the behavior to apply. The pairs are then processed in handler order: actions first,
 * then behaviors, then a report built from the pager's current Ready state.
 */
package obfuscated

import com.urbanairship.UALog

import java.util.ArrayList

internal class StateFilterCollector<T>(val model: LayoutModel) : ValueSink<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a PagerGesture throws ClassCastException here, and an unlisted
        // gesture subtype reaches the final branch and throws NoWhenBranchMatchedException.
        val sum = value as PagerGesture
        UALog.v { "State update: $sum" }
        val list = when (sum) {
            is PagerGesture.Hold -> {
                // A null handler list counts as empty, so the gesture then matches nothing and
                // emit ends after logging.
                val listCast = (model.gestureHandlers as ValueState).value
                val recordList = (listCast ?: emptyList<Any?>()) as Iterable<*>
                val listS = ArrayList<GestureBehavior.HoldBehavior>()
                for (item in recordList) if (item is GestureBehavior.HoldBehavior) listS.add(item)
                val mapped = listS.map { record ->
                    // Each state of the hold action has its own behavior.
                    val seat = when (sum.action.ordinal) {
                        0 -> record.pressBehavior
                        1 -> record.releaseBehavior
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Pair(record, seat)
                }
                mapped
            }
            is PagerGesture.Swipe -> {
                val listCast = (model.gestureHandlers as ValueState).value
                val recordList = (listCast ?: emptyList<Any?>()) as Iterable<*>
                val listC = ArrayList<GestureBehavior.SwipeBehavior>()
                for (item in recordList) if (item is GestureBehavior.SwipeBehavior) listC.add(item)
                val listE = ArrayList<GestureBehavior.SwipeBehavior>()
                // Only swipe handlers whose direction equals the gesture's direction are kept.
                for (item in listC) if (item.direction == sum.direction) listE.add(item)
                val mapped = listE.map { record ->
                    val stat = record.behavior
                    Pair(record, stat)
                }
                mapped
            }
            is PagerGesture.Tap -> {
                val listCast = (model.gestureHandlers as ValueState).value
                val recordList = (listCast ?: emptyList<Any?>()) as Iterable<*>
                val listD = ArrayList<GestureBehavior.TapBehavior>()
                for (item in recordList) if (item is GestureBehavior.TapBehavior) listD.add(item)
                val listFilter = ArrayList<GestureBehavior.TapBehavior>()
                for (item in listD) {
                    val sel = item.location
                    // A tap handler matches when its location equals the tap's location or is ANY,
                    // so an ANY handler fires for every tap.
                    if (sel == sum.location || sel == GestureLocation.ANY) listFilter.add(item)
                }
                val mapped = listFilter.map { record ->
                    val summary = record.behavior
                    Pair(record, summary)
                }
                mapped
            }
            else -> throw NoWhenBranchMatchedException()
        }
        for (entry in list) {
            val record = entry.first
            val update = entry.second
            val bag = update.actions
            val next = record as GestureBehavior
            // Null actions or behaviors are skipped, but the gesture is still reported for that
            // handler.
            if (bag != null) {
                ModelActions.runActions(model, bag)
            }
            val data = update.behaviors
            if (data != null) {
                model.handleBehaviors(data)
            }
            // The pager state is cast to Ready, so reporting throws ClassCastException if the
            // pager is in any other state.
            val value = (model.pagerView.state.value as PagerViewState.Ready).layoutData()
            val transition = ReportingEvent.Gesture(next.identifier(), next.reportingMetadata(), value)
            // The reporting context is built from the same layout data that goes into the event.
            val context = model.layoutState.reportingContext(layoutData = value)
            model.environment.reporter.report(transition, context)
        }
    }
}
