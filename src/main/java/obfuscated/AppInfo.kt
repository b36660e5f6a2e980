/*
 * Each get() resolves the Application from the injector and builds a new AppInfo from its own
 * package record.
 */
package obfuscated

import android.app.Application
import de.talvovio.injection.Injector

/**
 * The installed app's version name.
 */
class AppInfo private constructor(val appVersion: String) {
    companion object {
        fun get(): AppInfo {
            val app = Injector.get().get<Application>()
            // versionName may be null; orEmpty turns that into an empty string.
            return AppInfo(app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty())
        }
    }
}
