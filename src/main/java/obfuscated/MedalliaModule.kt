/*
 * Dependency-injection module supplying survey-related singletons: a set holding one listener
 * implementation, a new SurveyRepository, and the injected initializer and survey bound to the
 * Initializer and Survey types.
 */
package obfuscated

import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.survey.MedalliaInitializer
import de.talvovio.meincongstar.features.survey.MedalliaSurvey
import javax.inject.Singleton

@ClassMarker
class MedalliaModule {
    @Provides
    @Singleton
    fun provideMedalliaListeners(): Set<MedalliaListener> = setOf(MedalliaListenerImpl())

    @Provides
    @Singleton
    fun provideMedalliaInitializer(medalliaInitializer: MedalliaInitializer): Initializer = medalliaInitializer

    @Provides
    @Singleton
    fun provideMedalliaSettings(): SurveyRepository = SurveyRepository()

    @Provides
    @Singleton
    fun provideMedalliaSurvey(medalliaSurvey: MedalliaSurvey): Survey = medalliaSurvey
}
