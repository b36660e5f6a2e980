/*
 * Opens the system dialer with a number formatted through the uri_tel string resource.
 */
package obfuscated

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.talvovio.meincongstar.R

/**
 * Utility for dialing a phone number.
 */
@ClassAnnotation
object DialerLauncher {
    @JvmStatic
    fun Context.dial(number: String, onError: (() -> Unit)?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.uri_tel, number)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.e(e, "Failed to open dialer.")
            onError?.invoke()
        }
    }
}
