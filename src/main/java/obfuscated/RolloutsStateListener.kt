/*
 * Converts each incoming assignment into a CrashlyticsRolloutAssignment and updates the store's
 * rollouts state. Only when that update reports a change does it take a snapshot and submit a
 * background task carrying it.
 */
package obfuscated

/** Rollouts state subscriber that records changed rollout assignments in the store. */
internal class RolloutsStateListener(
  private val store: UserMetadataStore,
) : RolloutsStateSubscriber {
  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val assignments = rolloutsState.rolloutAssignments().map { assignment ->
      CrashlyticsRolloutAssignment.create(
        assignment.rolloutId(),
        assignment.variantId(),
        assignment.parameterKey(),
        assignment.parameterValue(),
        assignment.templateVersion()
      )
    }
    // Update and snapshot share one lock on the state object, so each submitted snapshot reflects
    // exactly the update that produced it.
    synchronized(store.rolloutsState) {
      if (store.rolloutsState.update(assignments)) {
        val reports = store.rolloutsState.snapshot()
        store.tasks.background.submit(DispatchRunnable4(21, store, reports))
      }
    }

    // Logged on every call, whether or not anything changed.
    Log2.logger.debug("Updated Crashlytics Rollout State", null)
  }
}
