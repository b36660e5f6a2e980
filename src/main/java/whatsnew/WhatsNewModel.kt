package whatsnew

import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import javax.inject.Singleton

/** Changing this id shows the what's-new step again to everyone who saw the previous one. */
private const val shownWhatsNewId = "prepaid_legitimation"

/** Whether the dashboard still has to show what's new in this version (once per id). */
@Singleton
class WhatsNewModel @Inject constructor(systemDataStore: SystemDataStore) {
    private val shownId = systemDataStore.store.getPersistentFlow("shown_whats_new_id", "")

    fun shouldShow(): Boolean = shownWhatsNewId.isNotEmpty() && shownId.value != shownWhatsNewId

    fun markShown() {
        shownId.value = shownWhatsNewId
    }
}
