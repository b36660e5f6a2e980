/*
 * Returns the current WebView package's version name. On API 26 and up it asks the platform API;
 * below that it calls a reflective loader. If either gives null, it reads the package name from
 * WebViewUpdateService by reflection and looks it up in PackageManager. A null info or a null
 * versionName yields "Unknown".
 */
package obfuscated

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.lang.reflect.InvocationTargetException

/**
 * Obtains the version name of the current WebView package, or "Unknown".
 */
object WebViewVersionProvider {

    fun getWebViewVersion(context: Context): String {
        val marker = WebViewReflection.marker
        // API 26+: platform lookup; older versions: reflection
        var info: PackageInfo? = if (Build.VERSION.SDK_INT >= 26) {
            WebViewPackageApi.getCurrentWebViewPackage()
        } else {
            // Each of the four reflection exceptions becomes null so the fallback runs. Any other
            // exception propagates to the caller.
            try {
                WebViewReflection.loadWebViewPackage()
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            } catch (e: NoSuchMethodException) {
                null
            }
        }

        // Fallback: package name from WebViewUpdateService + PackageManager
        if (info == null) {
            val packageName: String? = try {
                // The method is invoked with a null receiver, so it is called as a static method.
                Class.forName("android.webkit.WebViewUpdateService")
                    .getMethod("getCurrentWebViewPackageName")
                    .invoke(null) as String?
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            } catch (e: NoSuchMethodException) {
                null
            }
            if (packageName != null) {
                val packageManager = context.packageManager
                info = try {
                    // Flags 0 asks for basic package info; a missing package becomes null, and the
                    // result is "Unknown".
                    packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
        }

        // Extract version name or "Unknown"
        return info?.versionName ?: "Unknown"
    }
}
