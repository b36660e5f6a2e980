/*
 * Provider methods that supply a card set holding one CommunicationCardTile built from resources,
 * a CommunicationSettingsApi created by the Retrofit client, and the settings repository exposed
 * as SettingsProvider.
 */
package obfuscated

import android.content.res.Resources

@DataClassAnnotation
class ProvidersModule {
    @RuntimeMarker2
    @ProviderMethod
    @NonNullAnnotation
    fun provideCards(@NonNullAnnotation resources: Resources): Set<DescriptorInterface> {
        return setOf(CommunicationCardTile(resources))
    }

    @RuntimeMarker2
    @ProviderMethod
    @NonNullAnnotation
    fun provideApi(@NonNullAnnotation retrofit: RetrofitClient): CommunicationSettingsApi {
        return retrofit.create(CommunicationSettingsApi::class.java)
    }

    @RuntimeMarker2
    @ProviderMethod
    @NonNullAnnotation
    fun provideSettings(@NonNullAnnotation settingsRepository: CommunicationSettingsRepository): SettingsProvider {
        // Returns the same repository instance, typed as SettingsProvider.
        return settingsRepository
    }
}
