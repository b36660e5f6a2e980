/*
 * Asks Firebase Dynamic Links to resolve a link from an incoming intent and hands the resulting
 * Uri to a caller's callback; failures are only logged.
 */
package de.talvovio.meincongstar.core.util

import android.content.Intent
import android.net.Uri

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.Logger
import obfuscated.df

@df
@Singleton
class DynamicLinkResolver @Inject constructor() {

    fun resolveDynamicLink(intent: Intent?, linkHandler: (Uri) -> Unit) {
        val dynamicLinks = Firebase.dynamicLinks

        // The result arrives asynchronously, so this method returns before linkHandler runs.
        dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener { pdl ->
                val link = pdl?.link

                Logger.d("deep link resolved: $link")

                // When no link is found, linkHandler is never called.
                if (link != null) {
                    linkHandler(link)
                }
            }
            .addOnFailureListener { e ->
                Logger.i(e.message.toString())
            }

    }

}
