/*
 * Once CoreInitializer has run, installs a DefaultFactory into the ComponentContainer singleton.
 * Shutdown is empty, so the factory is never removed.
 */
package de.talvovio.meincongstar.features.survey.injection

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import obfuscated.AppInitializer
import obfuscated.ComponentContainer
import obfuscated.DefaultFactory

internal class TalvovioSurveyInitializer : AppInitializer {
    override fun dependencies() = listOf<Class<out AppInitializer>>(
        CoreInitializer::class.java
    )

    override fun initialize(app: TalvovioApp) {
        ComponentContainer.instance.install(DefaultFactory())
    }

    override fun shutdown(app: TalvovioApp) {}
}
