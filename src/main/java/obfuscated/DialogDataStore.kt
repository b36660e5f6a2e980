package obfuscated

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.dialog.DialogPriority
import javax.inject.Inject
import javax.inject.Singleton

/** The in-app dialog queue's stored state: each dialog's record and when any dialog was last shown. */
@Singleton
class DialogDataStore @Inject constructor(systemDataStore: SystemDataStore) {
    private val dataStore: EncryptedDataStore = systemDataStore.store
    val dialogs = dataStore.getPersistentFlow<List<DialogPriority>?>("dialog_priorities", null)
    val lastShownTime = dataStore.getPersistentFlow("dialog_last_shown_time", 0L)
}
