package obfuscated

@ClassMarker
class MedalliaModule {
    @ProvidesMarker
    @SingletonMarker
    fun provideMedalliaListeners(): Set<MedalliaListener> = setOf(MedalliaListenerImpl())

    /**
     * Binds the survey manager as the initializer interface, so both resolve to one singleton
     * instance.
     */
    @ProvidesMarker
    @SingletonMarker
    fun provideMedalliaInitializer(medalliaInitializer: MedalliaSurveyManager): MedalliaInitializer = medalliaInitializer

    @ProvidesMarker
    @SingletonMarker
    fun provideMedalliaSettings(): StateHolder4 = StateHolder4()

    /**
     * Exposes the survey wrapper as the navigator; consumers never depend on the concrete wrapper.
     */
    @ProvidesMarker
    @SingletonMarker
    fun provideMedalliaSurvey(medalliaSurvey: MedalliaSurveyWrapper): SurveyNavigator = medalliaSurvey
}
