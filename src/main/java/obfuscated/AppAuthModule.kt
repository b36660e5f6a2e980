/*
 * Supplies the authorization service manager for injection, as a holder built around the given
 * application.
 */
package obfuscated

import android.app.Application
import de.talvovio.injection.Provides

@DataClassAnnotation
class AppAuthModule {

    @AnnotationB
    @Provides
    fun provideAuthServiceHolder(
        application: Application,
    ): AuthServiceManager {
        return CustomTabsServiceHolder(application)
    }
}
