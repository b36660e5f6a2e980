/*
 * Holds the setup and shared mutable state for one data-collection instance. It keeps the
 * application, the build environment and the allowed and blocked key sets, fixes the account and
 * profile names, and creates a storage directory for them.
 */
package obfuscated

import android.app.Application
import java.io.File

@TypeTagMarker
class AppEnvironment(
    val application: Application,
    val buildType: BuildEnvironment,
    val allowedKeys: LinkedHashSet<String>,
    val blockedKeys: LinkedHashSet<String>,
) {
    val instanceId: String = "DATASOURCE_ID"

    val account: String = "sampleshop"

    val profile: String = "sampleshop-app"

    val defaultKeys: Set<String> = FX0.t0(DefaultKeysHolder.keys)

    val pendingEvents: LinkedHashSet<String> = linkedSetOf()

    /**
     * The path is filesDir/tealium/sampleshop/sampleshop-app/buildType.value. mkdirs runs during
     * construction, so creating an instance touches disk, and its result is ignored.
     */
    val storageDir: File = File(
        "${application.filesDir}${File.separatorChar}tealium${File.separatorChar}$account${File.separatorChar}$profile${File.separatorChar}${buildType.value}",
    ).apply { mkdirs() }

    val pendingPayloads: LinkedHashMap<String, String> = linkedMapOf()

    var enabled: Boolean = true

    val persistent: Boolean = true

    val queue: ArrayList<String> = ArrayList()

    val history: ArrayList<String> = ArrayList()
}
