/*
 * Wraps runtime permission requests and checks against an injected application-scoped Context.
 * askPermissions turns the request result into one of three callbacks, and
 * askPermissionsInFragment passes on a single all-granted flag. The remaining methods answer
 * synchronously from the platform without prompting the user.
 */
package de.talvovio.meincongstar.shared.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qifan.powerpermission.b
import com.qifan.powerpermission.b_2
import de.talvovio.injection.ApplicationScope
import v7.a
import v7.b
import v7.c
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class PermissionHelper @Inject constructor(private val context: Context) {
    /**
     * Runs once per instance, before any request method can be called.
     */
    init {
        b_2.c()
    }

    fun askPermissions(permissions: Array<String>, requestCode: Int, activity: AppCompatActivity, onAllGranted: () -> Unit, onDeniedShowRationale: () -> Unit, onPermanentlyDenied: () -> Unit) {
        activity
            .b(*permissions, requestCode = requestCode) {
                // Branches are tried in order and only the first match fires; if none matches, no
                // callback runs.
                when {
                    it.a() -> onAllGranted()
                    it.c() -> onDeniedShowRationale()
                    it.b() -> onPermanentlyDenied()
                }
            }
    }

    fun askPermissionsInFragment(
        permissions: Array<String>,
        requestCode: Int,
        fragment: Fragment,
        callback: (allGranted: Boolean) -> Unit
    ) {
        fragment.b(*permissions, requestCode = requestCode, callback = callback)
    }

    fun isAndroid13OrLater(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                true
            }
            else -> false
        }
    }

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From Android 13, notifications need the POST_NOTIFICATIONS runtime permission; earlier
     * versions have no such permission, so the app-level notification setting is read instead.
     */
    fun areNotificationsAllowed(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
            }
            else -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
