package obfuscated

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Opens an address outside the app, in the browser the system picks.
 */
class ExternalUrlOpener @Inject constructor() {

    fun open(context: Context, url: String, title: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (title != null) intent.putExtra(Intent.EXTRA_TITLE, title)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
