/*
 * Provides one singleton SharedPreferences file from the Application context, opened in
 * MODE_PRIVATE so that only this app can read or write it.
 */
package de.talvovio.meincongstar.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import de.talvovio.injection.Provides
import javax.inject.Singleton

/**
 * Modules for handling storage of shared preferences.
 */
class SharedPrefsModule {
    companion object {

    }

    /**
     * SharedPreferences.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences =
            app.getSharedPreferences("talvovio", Context.MODE_PRIVATE)

}
