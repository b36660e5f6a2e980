/*
 * Holds an application's package name, version name, build version and process details. Its
 * string, hash and equality overrides also read the device manufacturer from Build.MANUFACTURER at
 * call time.
 */
package obfuscated

import android.os.Build

/**
 * Stores general information associated with an android application.
 */
internal class AndroidApplicationInfo(
    /**
     * The application package name.
     */
    val packageName: String,

    /**
     * The application version name.
     */
    val versionName: String,

    /**
     * The application build version.
     */
    val appBuildVersion: String,

    /**
     * The process details for the currently running process.
     */
    val currentProcessDetails: ProcessDetails,

    /**
     * List of process details associated with the application.
     */
    val appProcessDetails: ArrayList<ProcessDetails>,
) {

    /**
     * The manufacturer is not a stored property, so it is read when the string is built and shows
     * the running device's value.
     */
    override fun toString(): String =
        "AndroidApplicationInfo(packageName=" + this.packageName + ", " +
                "versionName=" + this.versionName + ", " +
                "appBuildVersion=" + this.appBuildVersion + ", " +
                "deviceManufacturer=" + Build.MANUFACTURER + ", " +
                "currentProcessDetails=" + this.currentProcessDetails + ", " +
                "appProcessDetails=" + this.appProcessDetails + ")"

    /**
     * Folds the fields in the same order as equals with the usual multiply-by-31 scheme. The
     * manufacturer term is the same for every instance on one device, so it shifts all hashes
     * alike.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = result * 31 + versionName.hashCode()
        result = result * 31 + appBuildVersion.hashCode()
        result = result * 31 + Build.MANUFACTURER.hashCode()
        result = result * 31 + currentProcessDetails.hashCode()
        result = result * 31 + appProcessDetails.hashCode()
        return result
    }

    /**
     * A reference match returns early, and any non-AndroidApplicationInfo is unequal.
     * appProcessDetails is compared element by element and in order, through the list's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        return packageName == other.packageName &&
                versionName == other.versionName &&
                appBuildVersion == other.appBuildVersion &&
                Build.MANUFACTURER == Build.MANUFACTURER &&
                currentProcessDetails == other.currentProcessDetails &&
                appProcessDetails == other.appProcessDetails
    }
}
