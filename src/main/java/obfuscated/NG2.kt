/*
 * Turns layout events into reports and state changes on a PagerReportingState. Page views raise
 * per-pager, per-page view counts, report the new count, report a pager's completion at most once
 * and update its page timer. Swipes report the counts of both pages without changing them.
 * Gesture, action, button tap and form events go straight to the reporter, dismiss and cancel
 * events end through finish, state updates go to updateState, and an event matching no branch does
 * nothing.
 */
package obfuscated

import java.util.HashMap

class PagerEventReducer(val pagerState: PagerReportingState) : LayoutEventHandler {

    override fun handleEvent(event: LayoutEvent, state: LayoutState) {
        when (event) {
            is LayoutEvent.PageView -> {
                event as LayoutEvent.PageView
                val pagerData = event.pagerData
                val time = event.displayedAt
                val map = pagerState.pageViewCounts
                val key = pagerData.identifier
                // The first view of a pager creates its inner count map, using pagerData.count as
                // the initial HashMap capacity.
                if (!map.containsKey(key)) {
                    val value = pagerData.count
                    map[key] = HashMap(value)
                }
                var map2 = map[key] as MutableMap<Int, Int>?
                val index = pagerData.pageIndex
                // A page seen for the first time starts at 0, so the increment below yields 1;
                // viewing page 2 of one pager twice stores 1 and then 2, and reports those counts.
                if (map2 != null && !map2.containsKey(index)) {
                    map2[index] = 0
                }
                val count = if (map2 != null) map2[index] ?: 0 else 0
                val newCount = count + 1
                map2?.put(index, newCount)
                val pageEvent = PageViewReport(pagerData, newCount)
                val taskScope = pagerState.reporter
                taskScope.report(pageEvent, state)
                // completedPagers holds each identifier once, so PagerCompletedReport is sent only
                // on the first completed view of a pager, after its PageViewReport.
                if (pagerData.completed) {
                    val set = pagerState.completedPagers
                    if (!set.contains(key)) {
                        set.add(key)
                        val completionEvent = PagerCompletedReport(pagerData)
                        taskScope.report(completionEvent, state)
                    }
                }
                val timerMap = pagerState.pageTimers
                // There is one PageTimer per identifier; record receives the new display time
                // before pagerData and displayTime are overwritten with this view's values.
                val timer = timerMap.getOrPut(key) { PageTimer() } as PageTimer
                timer.record(time)
                timer.pagerData = pagerData
                timer.displayTime = time
            }

            is LayoutEvent.PageSwipe -> {
                event as LayoutEvent.PageSwipe
                val data = event.pagerData
                val newFinished = event.toPageId
                val oldFinished = event.fromPageId
                val map = pagerState.pageViewCounts
                val key = data.identifier
                // Counts are only read here: a page with no entry, or a pager with no map yet,
                // reports a count of 0, and nothing is incremented.
                val map2 = map[key] as Map<Int, Int>?
                val oldIndex = event.fromPageIndex
                val oldCount = if (map2 != null) map2[oldIndex] ?: 0 else 0
                val eligible = data.completed
                val oldState = PagerData(key, oldIndex, oldFinished, oldCount, eligible)

                val newKey = data.identifier
                val newMap = map[newKey] as Map<Int, Int>?
                val newIndex = event.toPageIndex
                val newCount = if (newMap != null) newMap[newIndex] ?: 0 else 0
                val newEligible = data.completed
                // Both PagerData values share the identifier and the completed flag of the event's
                // pagerData; only the index, page id and count differ.
                val newState = PagerData(newKey, newIndex, newFinished, newCount, newEligible)

                val payload = PageSwipeReport(oldState, newState)
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.PageGesture -> {
                event as LayoutEvent.PageGesture
                val settings = event.gestureId
                val position = event.context
                val payload = PageGestureReport(settings, position)
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.PageAction -> {
                event as LayoutEvent.PageAction
                val settings = event.actionId
                val position = event.context
                val payload = PageActionReport(settings, position)
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.ButtonTap -> {
                event as LayoutEvent.ButtonTap
                val settings = event.buttonId
                val category = event.context
                val payload = ButtonTapReport(settings, category)
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.Dismiss -> {
                // Unlike ButtonDismiss, this passes null instead of the layout state to
                // recordDismiss.
                pagerState.recordDismiss(null, (event as LayoutEvent.Dismiss).displayTime)
                pagerState.finish(SubscriptionCallback(pagerState))
            }

            is LayoutEvent.ButtonDismiss -> {
                event as LayoutEvent.ButtonDismiss
                val settings = event.buttonId
                val pagerData = event.displayTime
                val uniqueId = event.buttonDescription
                val long = event.cancel
                pagerState.recordDismiss(state, pagerData)
                // The button id, description, layout state and cancel flag are handed to finish
                // inside ButtonTimeoutLambda, after the dismiss is recorded.
                pagerState.finish(ButtonTimeoutLambda(pagerState, settings, uniqueId, state, long))
            }

            is LayoutEvent.FormResult -> {
                val payload = FormResultReport(event.formData.toLayoutContext())
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.FormDisplay -> {
                val payload = FormDisplayReport(event.formInfo)
                pagerState.reporter.report(payload, state)
            }

            is LayoutEvent.Cancel -> {
                // Cancel calls finish without recording a dismiss first.
                pagerState.finish(TickObserver(pagerState))
            }

            is LayoutEvent.StateUpdate -> {
                event as LayoutEvent.StateUpdate
                pagerState.updateState(event.first, event.second)
            }
        }
    }
}
