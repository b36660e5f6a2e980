package rating

import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the dashboard proposes rating the app: once proposed, until the customer rated it or
 * dismissed the proposal. Kept in the app's data store.
 */
@Singleton
class ProposeRatingModel @Inject constructor(systemDataStore: SystemDataStore) {
    private val proposed = systemDataStore.store.getPersistentFlow("propose_rating_proposed", false)
    private val rated = systemDataStore.store.getPersistentFlow("propose_rating_rated", false)

    fun shouldProposeRating(): Boolean = proposed.value && !rated.value

    /** Proposes rating again on the next dashboard visit. */
    fun propose() {
        proposed.value = true
    }

    /** After a tariff change: proposes rating again, as after [propose]. */
    fun updateReminderState() = propose()

    fun dismiss() {
        proposed.value = false
    }

    fun markRated() {
        rated.value = true
        proposed.value = false
    }
}
