/*
 * ContentObserver that forwards every change notification to the listener as Unit, on the given
 * handler, whatever the selfChange flag or uri.
 */
package obfuscated

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class SettingsChangeObserver(
    @JvmField val listener: sn0,
    handler: Handler,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        listener.y(Unit)
    }
}
