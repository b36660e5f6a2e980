/*
 * Hands out the Firebase Dynamic Links instance through an injectable application-scoped
 * singleton.
 */
package de.talvovio.meincongstar.shared.util

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ApplicationScope
class DynamicLinksProvider @Inject constructor() {

    fun getFirebaseDynamicLinks(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
}
