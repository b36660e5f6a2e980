/*
 * Builds a Smart Lock credentials client from the application context, which is injected into a
 * singleton provider.
 */
package de.talvovio.meincongstar.shared.util

import android.app.Application
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Provides a smart lock credentials client for the application
 */
@Singleton
class SmartLockCredentialsClientProvider @Inject constructor(private val app: Application) {

    /**
     * A new client is created on every call, and the provider does not cache it.
     */
    fun getCredentialsClient(): CredentialsClient = Credentials.getClient(app.applicationContext)
}
