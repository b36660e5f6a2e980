package obfuscated

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.f2prateek.rx.preferences.RxSharedPreferences
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeAdapter
import de.talvovio.meincongstar.shared.util.AppInBackgroundTracker
import de.talvovio.meincongstar.shared.util.AppInBackgroundTrackerImpl
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.ExternalUrlsImpl
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Singleton

/**
 * Binds the running Application, as Application, TalvovioApp and Context, its resources, the
 * system clock, the Play in-app update manager, the web page opener and the tracker of the app's
 * going to the background.
 */
class ApplicationModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application = application

    @Provides
    fun provideTalvovioApp(): TalvovioApp = application as TalvovioApp

    @Provides
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideResources(): Resources = application.resources

    @Provides
    fun provideClock(): java.time.Clock = java.time.Clock.systemDefaultZone()

    /**
     * Day-first numeric pattern with the device default locale; 3 March 2024 formats as
     * 03.03.2024.
     */
    @Provides
    @Singleton
    @de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
    fun provideDateFormatter(): java.time.format.DateTimeFormatter =
        java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(java.util.Locale.getDefault())

    /** The same pattern for the older screens that format threetenbp dates (the contract list). */
    @Provides
    @Singleton
    @de.talvovio.meincongstar.core.ui.injection.qualifiers.Date
    fun provideThreetenDateFormatter(): org.threeten.bp.format.DateTimeFormatter =
        org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(java.util.Locale.getDefault())

    @Provides
    @Singleton
    fun provideAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(application)

    /** Opens web pages in a custom tab or the browser (the older screens' ExternalUrls). */
    @Provides
    @Singleton
    fun provideExternalUrls(toast: TalvovioToast, marsService: MarsService): ExternalUrls = ExternalUrlsImpl(toast, marsService)

    /** The tracker's last time in the background is kept under the older data module's key. */
    @Provides
    @Singleton
    fun provideAppInBackgroundTracker(app: TalvovioApp, clock: Clock, prefs: SharedPreferences): AppInBackgroundTracker =
        AppInBackgroundTrackerImpl(app, clock, RxSharedPreferences.create(prefs).getObject("APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY", LocalDateTimeAdapter()))
}
