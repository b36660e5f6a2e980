/*
 * Supplies a newly built AppConfig through a @Provides method that takes no inputs.
 */
package obfuscated

import de.talvovio.injection.Provides

@DataClassAnnotation
class AppConfigProvider {

    @Provides
    @RuntimeMarker2
    @NonNullAnnotation
    fun provideAppConfig(): AppConfig = AppConfig()
}
