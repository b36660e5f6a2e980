/*
 * Decides whether the device looks rooted and emits the answer to a ValueSink. RootDetectionCheck
 * first gets a RootDetectionModel from the component container while holding a shared lock. It
 * then builds a RootChecker from the model's config and passes that checker to checkRoot.
 * checkRoot runs a fixed series of probes and returns true at the first one that matches. The
 * probes are known packages, an su binary, insecure getprop values, system paths mounted
 * read-write, test-keys build tags, a which su lookup, and finally the native check together with
 * a magisk binary. It returns false only when every probe misses.
 */
package obfuscated

import android.os.Build
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner

internal suspend fun RootDetectionCheck(
    injector: ComponentContainer,
    collector: ValueSink<Boolean>
) {
    // The lock covers both the provider lookup and the fallback resolve. The finally block
    // releases the lock even when resolve or the cast throws, so the lock is never left held.
    val lock = ComponentContainer.companion.getLock()
    lock.lock()
    val result = try {
        val javaType = TypeHelper.javaType(
            token = ReflectionFactory.getToken(
                clazz = RootDetectionModel::class.java
            )
        )
        // A provider registered under this key is used first; if there is none, the container
        // resolves the type itself. The result is cast to RootDetectionModel, and the cast throws
        // ClassCastException if the types do not match.
        val key = TypeKeys.shared.keyFor(
            javaType = javaType
        )
        (injector.providers[key]?.get() ?: injector.resolve(javaType, key)) as RootDetectionModel
    } finally {
        lock.unlock()
    }

    // The probes below run after the lock has been released, so slow shell commands do not hold
    // the lock.
    val checker = RootChecker(strategies = result.config.context)
    val isUserRooted =
        checkRoot(checker)

    collector.emit(value = isUserRooted)
}

@Suppress("CyclomaticComplexMethod")
private fun checkRoot(checker: RootChecker): Boolean {
    // A match on a root app package returns before any process is started.
    if (checker.hasAnyPackage(pre = RootConstants.rootAppPackages.toList())) return true

    val root = checker.hasAnyPackage(pre = RootConstants.dangerousAppPackages.toList()) ||
        RootChecker.hasBinary(command = "su")
    if (root) {
        return true
    }

    // Insecure system properties
    val props = HashMap<String, String>()
    // Each key maps to the value that marks an insecure build. For example, a getprop line
    // "[ro.secure]: [0]" contains both the key ro.secure and the bracketed value [0], so it counts
    // as a match.
    props["ro.debuggable"] = "1"
    props["ro.secure"] = "0"
    // The \\A delimiter makes next() return the whole output as a single token, which is then
    // split into lines with trailing empty lines dropped. Empty output throws
    // NoSuchElementException; that case, like an IOException, gives null, and this probe is
    // skipped.
    val propLines = try {
        Runtime.getRuntime().exec("getprop").let { process ->
            try {
                process.inputStream?.let {
                    Scanner(it).use { scanner ->
                        scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() }
                    }
                }
            } finally {
                // The process is destroyed whether or not reading its output succeeded.
                process.destroy()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
        null
    }
    var dangerousProps = false
    if (propLines != null) {
        // Every line is checked against every key with no early exit, so every match gets logged.
        for (line in propLines) {
            for (key in props.keys) {
                if (line.contains(key)) {
                    val badValue = "[${props[key]}]"
                    if (line.contains(badValue)) {
                        RootLogger.log("$key = $badValue detected!")
                        dangerousProps = true
                    }
                }
            }
        }
    }
    if (dangerousProps) return true

    // System paths mounted read-write
    val mountLines = try {
        Runtime.getRuntime().exec("mount").let { process ->
            try {
                process.inputStream?.let {
                    Scanner(it).use { scanner ->
                        scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() }
                    }
                }
            } finally {
                process.destroy()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
        null
    }
    var rwPaths = false
    if (mountLines != null) {
        for (line in mountLines) {
            // Field 2 is the mount point and field 5 is the option list. For example,
            // "/dev/block/dm-0 on /system type ext4 (rw,seclabel)" gives /system and
            // "(rw,seclabel)". Lines with fewer than six fields are logged and skipped.
            val parts = line.split(" ").dropLastWhile { it.isEmpty() }
            if (parts.size < 6) {
                RootLogger.logError("Error formatting mount line: $line")
            } else {
                val mountPoint = parts[2]
                var mountOptions = parts[5]
                for (path in RootConstants.systemPaths) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        // The parentheses are removed so that "(rw,seclabel)" splits into rw and
                        // seclabel.
                        mountOptions = mountOptions.replace("(", "").replace(")", "")
                        for (option in mountOptions.split(",")) {
                            if (option.equals("rw", ignoreCase = true)) {
                                RootLogger.log("$path path is mounted with rw permissions! $line")
                                rwPaths = true
                                // break leaves only the option loop, so the remaining system paths
                                // are still compared against this line.
                                break
                            }
                        }
                    }
                }
            }
        }
    }
    if (rwPaths) return true

    val tags: String? = Build.TAGS

    if (tags != null && tags.contains(other = "test-keys")) {
        return true
    }

    // If which cannot be started, proc is null. The !! below then throws inside the next try, and
    // this probe gives false.
    val proc = try {
        Runtime.getRuntime().exec(
            arrayOf(
                "which",
                "su"
            )
        )
    } catch (e: Throwable) {
        null
    }

    val isRoot = try {
        val br = BufferedReader(InputStreamReader(proc!!.inputStream))
        // Any line of output means which found su; no output makes readLine return null, and the
        // probe gives false.
        val ex: String? = br.readLine()
        ex != null
    } catch (e: Throwable) {
        false
    } finally {
        proc?.destroy()
    }
    if (isRoot) return true

    RootBeerNative()
    if (RootBeerNative.libraryLoaded) {
        val base = RootConstants.binaryPaths()
        // Appends su directly to each entry from binaryPaths, so an entry ending in a slash
        // becomes the full su path in that directory.
        val paths = Array<String>(base.size) { "${base[it]}su" }
        val rootBeerNative = RootBeerNative()
        var isRooted = false
        try {
            rootBeerNative.setLogDebugMessages(true)
            // A positive result from the native check means the device counts as rooted. An
            // UnsatisfiedLinkError leaves isRooted false.
            isRooted = rootBeerNative.checkForRoot(paths) > 0
        } catch (e: UnsatisfiedLinkError) {
            // Native check unavailable, treated as not rooted
        }

        // The magisk binary is checked whether or not the native check ran.
        return isRooted || RootChecker.hasBinary(command = "magisk")
    } else {
        RootLogger.logError("We could not load the native library to test for root")

        return RootChecker.hasBinary(command = "magisk")
    }
}
