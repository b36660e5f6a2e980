package de.talvovio.meincongstar.shared.util

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Resolves Firebase dynamic links and passes the contained links to a handler lambda.
 */
@ApplicationScope
@Singleton
open class DynamicLinkResolver @Inject constructor() {

    /**
     * Loads the dynamic link data for [intent] from Firebase and passes the resolved link to [linkHandler].
     */
    open fun resolveDynamicLink(intent: Intent, linkHandler: (Uri) -> Unit) {

        // Listeners run asynchronously, so linkHandler is called after this method returns.
        FirebaseDynamicLinks
            .getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { dynamicLinkData ->
                handleResolvedLink(dynamicLinkData, linkHandler)
            }
            .addOnFailureListener {
                // Failures are only logged, so the handler is never called on error.
                logLinkError(it)

            }
    }

    private fun handleResolvedLink(
        dynamicLinkData: PendingDynamicLinkData?,
        linkHandler: (Uri) -> Unit
    ) {
        // A null link data means the intent carried no dynamic link; it is logged as null.
        Timber.i("deep link resolved: ${dynamicLinkData?.link}")

        // The handler runs only when both the link data and its link are present.
        dynamicLinkData?.let { pendingDynamicLinkData ->
            pendingDynamicLinkData.link?.let { uri ->
                linkHandler.invoke(uri)
            }
        }
    }

    private fun logLinkError(it: Exception) {
        Timber.w(it, "Failed to obtain deep link from server.")
    }
}
