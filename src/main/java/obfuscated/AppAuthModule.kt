package obfuscated

import android.app.Application

@DataClassAnnotation
class AppAuthModule {

    @AnnotationB
    @ProvidesAnnotation
    @NonNullAnnotation
    fun provideAuthServiceHolder(
        @NonNullAnnotation application: Application,
    ): AuthServiceManager {
        // Each call builds a new holder, so any scoping comes from the provider annotations.
        return CustomTabsServiceHolder(application)
    }
}
