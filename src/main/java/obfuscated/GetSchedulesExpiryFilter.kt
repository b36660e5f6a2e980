/*
 * Coroutine body run as a state machine on label. State 0 reads the clock, saves it in startTime
 * and starts the store query through GetSchedulesByGroup, which may suspend. State 1 resumes with
 * the query result, and any other label throws. The items are then filtered and mapped to their b
 * field.
 */
package obfuscated

/**
 * Loads the schedules of [group] and drops the entries whose `f` check is true at the current
 * time.
 */
@JQ1(c = "com.urbanairship.automation.engine.AutomationEngine\$getSchedules\$4", f = "AutomationEngine.kt", l = [301], m = "invokeSuspend")
@AnnotationD
internal class GetSchedulesExpiryFilter(
    private val engine: LQ,
    private val group: String,
    completion: xp1<Any?>?,
) : tb8(2, completion), oi3<Fw1, xp1<in List<Schedule>>, Any?> {
    /** Time at which the schedules were requested. */
    var startTime: Long = 0L

    /** Continuation label. */
    var label: Int = 0

    /**
     * Each invocation gets a fresh instance, so label and startTime are never shared between
     * calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?, completion: xp1<*>): xp1<S19> =
        GetSchedulesExpiryFilter(engine, group, completion as xp1<Any?>) as xp1<S19>

    override fun invoke(scope: Fw1, completion: xp1<in List<Schedule>>): Any? =
        (b(scope, completion) as GetSchedulesExpiryFilter).p(S19.a)

    override fun p(result: Any?): Any? {
        var outcome = result
        val suspended = Hw1.COROUTINE_SUSPENDED
        val now: Long
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The saved time is reused, so the filter cutoff is the moment before the query rather
            // than the resume time.
            now = startTime
            QT6.b(outcome)
        } else {
            QT6.b(outcome)
            now = System.currentTimeMillis()
            val store = engine.a_4
            startTime = now
            label = 1
            val request = GetSchedulesByGroup(store, group, null)
            outcome = store.b.a(request, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val active = ArrayList<Any?>()
        for (item in outcome as Iterable<*>) {
            // With now at 1000, an item whose f(1000) is true is dropped; the kept items stay in
            // their original order.
            if (!(item as XT).f(now)) {
                active.add(item)
            }
        }
        val schedules = ArrayList<Schedule>(FX0.q(active, 10))
        for (item in active) {
            schedules.add((item as XT).b)
        }
        return FX0.r0(schedules)
    }
}
