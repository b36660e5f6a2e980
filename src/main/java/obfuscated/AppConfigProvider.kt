package obfuscated

@DataClassAnnotation
class AppConfigProvider {

    /**
     * Each call builds a new AppConfig; no instance is kept here.
     */
    @ProvidesMarker
    @RuntimeMarker2
    @NonNullAnnotation
    fun provideAppConfig(): AppConfig = AppConfig()
}
