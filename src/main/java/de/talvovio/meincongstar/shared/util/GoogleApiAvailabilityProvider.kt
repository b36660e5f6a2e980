/*
 * Hands out the GoogleApiAvailability instance through an injectable, open, application-scoped
 * singleton.
 */
package de.talvovio.meincongstar.shared.util

import com.google.android.gms.common.GoogleApiAvailability
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ApplicationScope
@Open
class GoogleApiAvailabilityProvider @Inject constructor() {

    fun getGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
