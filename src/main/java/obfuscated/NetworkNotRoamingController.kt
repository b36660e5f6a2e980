/*
 * Gates work that needs a non-roaming network. A work spec is tracked only if it requires
 * NOT_ROAMING, and the constraint counts as violated whenever the tracked state is disconnected or
 * roaming.
 */
package obfuscated

/**
 * A controller that tracks if {@link NetworkType#NOT_ROAMING} constraint is met.
 */
class NetworkNotRoamingController(tracker: ConstraintTracker) :
    ConstraintController<ConstraintsState>(tracker) {
    override val constraintIndex: Int = 7

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.NOT_ROAMING
    }

    override fun isConstraintViolated(value: ConstraintsState): Boolean {
        return !value.isConnected || !value.isNotRoaming
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
