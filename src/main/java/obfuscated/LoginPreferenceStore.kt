package obfuscated

import kotlin.reflect.typeOf

/**
 * Login-related values kept in the internal data store.
 */
@AnnotationC
class LoginPreferenceStore @AnnotationF constructor(
    @AnnotationG internalDataStore: EncryptedDataStore
) {

    /**
     * Stores whether the app should enable the login permanently.
     */
    val loginPermanentlyEnabled = internalDataStore.getPersistentFlow(
        "login_permanently_enabled",
        typeOf<Boolean>(),
        true
    )

    /**
     * Stores the timestamp at which the app went to the background.
     */
    val loginBackgroundTimestamp = internalDataStore.getPersistentFlow(
        "login_app_went_to_background_timestamp",
        typeOf<Long?>(),
        null
    )
}
