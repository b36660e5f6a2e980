package obfuscated

import de.talvovio.meincongstar.core.ui.dialogs.update.DeepLinkWithTimestamp

/**
 * Holds deep links that should be executed after an app update.
 */
@DataClassAnnotation
class DeepLinkPreferences @InjectAnnotation constructor(@NonNullAnnotation internalDataStore: InternalDataStore) {

    /**
     * The key names the persisted entry; renaming it leaves previously stored deep links unread. A
     * null value means none are pending.
     */
    val deepLinks =
        internalDataStore.stateFlow(
            key = "deeplinks_execute_after_app_update",
            valueType = DeepLinkWithTimestamp::class,
            initialValue = null
        )
}
