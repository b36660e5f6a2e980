/*
 * Suspend block that builds a flow from a ListIndexReader over lazyListState and collects it with
 * a MonthChangeCollector. That collector holds the month callback, calendar model and year range.
 * invoke makes a fresh copy through create, which carries over the four captured values and the
 * completion, and starts the copy with Unit. label records progress: 0 before collecting, 1 once
 * collection has begun.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@DebugInfo(
    className = "androidx.compose.material3.DatePickerKt\$HorizontalMonthsList\$2\$1",
    sourceFile = "DatePicker.kt",
    lineNumbers = [1698],
    methodName = "invokeSuspend"
)
internal class HorizontalMonthsListEffect(
    private val lazyListState: ListScrollState,
    private val onDisplayedMonthChange: Function1<Long, UnitValue>,
    private val calendarModel: DateModel,
    private val yearRange: YearSpan,
    continuation: Resumable<*>?
) : CoroutineLambda(2, continuation), DualFunction<TaskScope, Resumable<in UnitValue>, Any?> {
    var label: Int = 0

    override fun create(input: Any?, completion: Resumable<*>?): Resumable<*> {
        return HorizontalMonthsListEffect(lazyListState, onDisplayedMonthChange, calendarModel, yearRange, completion)
    }

    override fun invoke(p1: TaskScope, p2: Resumable<in UnitValue>): Any? {
        return (create(p1, p2) as HorizontalMonthsListEffect).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before collect, so if collect suspends, the later resume enters the
                // second branch instead of starting a new collection.
                label = 1
                val flow = androidx.compose.runtime.C.m(ListIndexReader(lazyListState))
                val collector = MonthChangeCollector(lazyListState, onDisplayedMonthChange, calendarModel, yearRange)
                // A COROUTINE_SUSPENDED return is passed up unchanged. Any other return falls
                // through to Unit, as does the resumed branch after it rethrows a failed result.
                if ((flow as FlowImpl).collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }
}
