package obfuscated

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.UUID
import javax.inject.Inject

/**
 * Runtime permissions: whether notifications may be posted, and asking for permissions from an
 * activity.
 */
class PermissionHelper @Inject constructor(private val context: Context) {

    /** Whether the app may post notifications (before Android 13: whether they are switched on). */
    fun isPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * Asks for [permissions]: all granted calls [onGranted]; refused with the rationale still to be
     * shown calls [onPositiveRationale], refused for good [onNeverAskAgain].
     */
    fun request(
        permissions: Array<String>,
        activity: ComponentActivity,
        onGranted: () -> Unit,
        onNeverAskAgain: () -> Unit,
        onPositiveRationale: () -> Unit,
    ) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            UUID.randomUUID().toString(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            when {
                results.isNotEmpty() && results.values.all { it } -> onGranted()
                permissions.any { activity.shouldShowRequestPermissionRationale(it) } -> onPositiveRationale()
                else -> onNeverAskAgain()
            }
        }
        launcher.launch(permissions)
    }

    /**
     * Asks for [permissions] from [fragment]'s activity; [onPermissionHelperListener] hears whether
     * all were granted; the result registry needs no [requestCode].
     */
    fun askPermissionsInFragment(
        permissions: Array<String>,
        requestCode: Int,
        fragment: Fragment,
        onPermissionHelperListener: (Boolean) -> Unit,
    ) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = fragment.requireActivity().activityResultRegistry.register(
            UUID.randomUUID().toString(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            onPermissionHelperListener(results.isNotEmpty() && results.values.all { it })
        }
        launcher.launch(permissions)
    }
}
