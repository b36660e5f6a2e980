package obfuscated

import android.database.ContentObserver

/**
 * A content observer without a handler whose change callback always fails.
 */
class ContentChangeObserver protected constructor() : ContentObserver(null) {
    /**
     * Any change notification throws.
     */
    override fun onChange(selfChange: Boolean) {
        throw NullPointerException()
    }
}
