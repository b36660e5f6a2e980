/*
 * Suspends until a tracker's flow for a work spec emits, logging each change, and returns the
 * reason code of the first value.
 */
package obfuscated

val TAG: String = Logger2.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun awaitConstraintResult(tracker: ConstraintsTracker, spec: WorkSpec): Int {
    val trackedFlow = tracker.track(spec)
    val filteredFlow = TransformingFlow(trackedFlow, ConstraintsChangedLogger(spec, null))
    val mappedFlow = CollectorFlowAdapter(filteredFlow)
    // Only a NotMet value passes this cast; any other first state throws ClassCastException.
    val firstMappedValue = FlowHelper.first(mappedFlow) as ConstraintState.NotMet
    return firstMappedValue.reason
}
