/*
 * Supplies singleton objects to the dependency graph: each provider returns one value built from
 * the held app or from injected parameters. The app instance serves as both Application and
 * Context. Two DateTimeFormatter providers are told apart by the Date and DateTime qualifiers, and
 * the second takes its zone from an injected Clock. provideComponent creates a factory in
 * ComponentHolder under a lock and returns the AppComponent from that factory's provider.
 */
package obfuscated

import android.app.Application
import android.content.Context
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
import de.talvovio.meincongstar.core.ui.injection.qualifiers.DateTime
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Singleton

/**
 * Module that provides dependencies to the app.
 */
@DependencyModule
class AppProvidesModule(
    val app: TalvovioApp
) {
    @ProvidedDependency
    @Singleton
    fun provideApplication(): Application = app

    /**
     * The interceptor set is returned as UpdateReason.defaults holds it; nothing is added or
     * filtered here.
     */
    @ProvidedDependency
    @Singleton
    fun provideInterceptors(): Set<RequestInterceptor> = UpdateReason.defaults

    @ProvidedDependency
    @Singleton
    fun provideContext(): Context = app

    @ProvidedDependency
    @Singleton
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun provideCertificateStore(): CertificateStore =
        CertificateStore()

    @ProvidedDependency
    @Singleton
    fun provideNavigator(
        navigationRegistry: NavigationRegistry
    ): AppNavigator = AppNavigator(navigationRegistry)

    /**
     * The locale is read once when the formatter is built, and the formatter is a singleton, so a
     * later change of the default locale is not reflected.
     */
    @ProvidedDependency
    @Singleton
    @Date
    fun provideDateFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
            .withLocale(Locale.getDefault())

    /**
     * The zone is fixed from clock.zone at creation, so values without a zone can still be
     * formatted; HH gives a 24-hour clock.
     */
    @ProvidedDependency
    @Singleton
    @DateTime
    fun provideDateTimeFormatter(
        clock: Clock
    ): DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")
            .withLocale(Locale.getDefault())
            .withZone(clock.zone)

    @ProvidedDependency
    @Singleton
    fun provideComponent(
        context: Context
    ): AppComponent {
        // The shared component is created once and reused afterwards.
        val componentHolder = synchronized(ComponentHolder::class.java) {
            // The null check runs inside the lock, so concurrent first callers create only one
            // factory.
            if (ComponentHolder.instance == null) {
                // The application context is preferred so the shared factory does not hold a
                // shorter-lived context; the passed context is used if it is null.
                val applicationContext = context.applicationContext ?: context
                ComponentHolder.instance = DefaultComponentFactory(
                    ComponentConfig(applicationContext)
                )
            }
            ComponentHolder.instance
        }
        // The cast throws ClassCastException if ComponentHolder.instance holds any other type.
        val provider = (componentHolder as DefaultComponentFactory).provider
        // Each call returns whatever provider.get() yields, cast to AppComponent.
        return provider.get() as AppComponent
    }

    companion object
}
