/*
 * Reports the current process name and the running processes that share this app's user ID. The
 * name comes from the newest API the SDK level offers. It falls back to ProcessNameResolver and,
 * if that gives null, to an empty string. The process list maps each entry with the same UID to
 * ProcessDetails, which records whether the entry's name equals the application's configured
 * process name.
 */
package obfuscated

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

@Marker
public object ProcessUtils {
    @JvmStatic
    public fun getCurrentProcessName(): String {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            return Process.myProcessName()
        }
        // On API 28 to 32, a null name from Application falls through to the resolver.
        if (sdkInt >= 28) {
            val processName = Application.getProcessName()
            if (processName != null) {
                return processName
            }
        }
        return ProcessNameResolver.getProcessName() ?: ""
    }

    @JvmStatic
    public fun getProcessesWithSameUid(context: Context): ArrayList<ProcessDetails> {
        val currentUid: Int = context.applicationInfo.uid
        val processNameForService: String? = context.applicationInfo.processName
        // A service that is not an ActivityManager, or a null process list, results in an empty
        // list.
        val systemService = context.getSystemService("activity")
        val activityManager: ActivityManager? = systemService as? ActivityManager

        val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()

        return runningAppProcesses.filterNotNull()
            .filter { it.uid == currentUid }
            .map { runningAppProcessInfo ->
                val processName: String = runningAppProcessInfo.processName
                // The last argument is true only when this process name equals
                // applicationInfo.processName.
                ProcessDetails(
                    runningAppProcessInfo.pid,
                    runningAppProcessInfo.importance,
                    processName,
                    runningAppProcessInfo.processName == processNameForService
                )
            } as ArrayList<ProcessDetails>
    }
}
