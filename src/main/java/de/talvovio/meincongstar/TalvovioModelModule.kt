/*
 * Provides one shared WhatsNewModel for injection, built around the injected SystemDataStore that
 * it reads from.
 */
package de.talvovio.meincongstar

import de.talvovio.meincongstar.features.whatsnew.WhatsNewModel
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.shared.SystemDataStore

import javax.inject.Singleton

class TalvovioModelModule {

    @Provides
    @Singleton
    fun provideWhatsNewModel(systemDataStore: SystemDataStore): WhatsNewModel {
        return WhatsNewModel("", systemDataStore)
    }

}
