/*
 * Decides whether the device looks rooted and emits that Boolean into a flow. detectRoot runs its
 * checks in a fixed order and returns true at the first hit: su paths, an su binary, getprop
 * values, rw system mounts, test-keys tags, which su, then a native su scan or magisk binary.
 * Shell processes are destroyed in finally blocks, and a failed read leaves that check's output
 * null, so that check is skipped.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import android.os.Build
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.Injector
import obfuscated.Logger3
import obfuscated.RootChecker
import obfuscated.RootConstants
import obfuscated.RootDetectionModel
import obfuscated.StringBuilders

internal suspend fun FlowCollector<Boolean>.emitRootDetection(injector: Injector) {
    emit(injector.get<RootDetectionModel>().detectRoot())
}

fun RootDetectionModel.detectRoot(): Boolean {
    val rootChecker = RootChecker(environment.context)
    if (rootChecker.anyPathExists(RootConstants.SU_PATHS.toList())) {
        return true
    }

    val paths: MutableList<String> = ArrayList()
    paths.addAll(RootConstants.ADDITIONAL_SU_PATHS.toList())
    // Either an additional su path or an su binary found by hasBinary ends detection with true.
    if (rootChecker.anyPathExists(paths) || RootChecker.hasBinary("su")) {
        return true
    }

    // System properties whose values indicate a debuggable or insecure build
    val properties: MutableMap<String, String> = HashMap()
    properties["ro.debuggable"] = "1"
    properties["ro.secure"] = "0"

    var propsReader: Process? = null
    var line: List<String>? = null

    try {
        propsReader = Runtime.getRuntime().exec("getprop")
        val `is` = propsReader.inputStream
        if (`is` != null) {
            // The \A delimiter makes next() return the whole output as one token; empty output
            // throws NoSuchElementException, which is caught and leaves line null.
            val stringScanner = Scanner(`is`).useDelimiter("\\A")
            line = stringScanner.next().split("\n").dropLastWhile { it.isEmpty() }
        }
    } catch (ioe: IOException) {
        ioe.printStackTrace()
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
    } finally {
        propsReader?.destroy()
    }
    // Every match is logged before the result is used
    var dangerousProps = false
    if (line != null) {
        for (line2 in line) {
            for (key in properties.keys) {
                if (line2.contains(key)) {
                    // A getprop line such as [ro.secure]: [0] matches because it holds both the
                    // key and the bracketed expected value.
                    val checkValue = "[" + properties[key] + "]"
                    if (line2.contains(checkValue)) {
                        Logger3.warn("$key = $checkValue detected!")
                        dangerousProps = true
                    }
                }
            }
        }
    }
    if (dangerousProps) {
        return true
    }

    // Mount points that must not be writable
    line = null
    try {
        propsReader = Runtime.getRuntime().exec("mount")
        val `is` = propsReader.inputStream
        if (`is` != null) {
            val stringScanner = Scanner(`is`).useDelimiter("\\A")
            line = stringScanner.next().split("\n").dropLastWhile { it.isEmpty() }
        }
    } catch (ioe: IOException) {
        ioe.printStackTrace()
    } catch (e: NoSuchElementException) {
        e.printStackTrace()
    } finally {
        propsReader?.destroy()
    }
    var rwPaths = false
    if (line != null) {
        for (line2 in line) {
            val split = line2.split(" ").dropLastWhile { it.isEmpty() }
            // Lines with fewer than six space-separated fields are logged and skipped.
            if (split.size < 6) {
                Logger3.error("Error formatting mount line: $line2")
            } else {
                // For /dev/block/dm-0 on /system type ext4 (ro,seclabel), field 2 is /system and
                // field 5 is (ro,seclabel), which is stripped and split into ro and seclabel.
                val mountPoint = split[2]
                var mountOptions = split[5]
                for (path in RootConstants.MOUNT_PATHS) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        mountOptions = mountOptions.replace("(", "").replace(")", "")
                        val mountOpts = mountOptions.split(",").dropLastWhile { it.isEmpty() }
                        for (opt in mountOpts) {
                            // Matching ignores case; the first rw stops this option loop, but the
                            // remaining paths and lines are still checked.
                            if (opt.equals("rw", ignoreCase = true)) {
                                Logger3.warn("$path path is mounted with rw permissions! $line2")
                                rwPaths = true
                                break
                            }
                        }
                    }
                }
            }
        }
    }
    if (rwPaths) {
        return true
    }

    // A build whose TAGS string contains test-keys counts as rooted.
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
        return true
    }

    val output = isSUExist()
    if (output) {
        return true
    }

    if (detectTestKeys() || RootChecker.hasBinary("magisk")) {
        return true
    }

    return false
}

fun isSUExist(): Boolean {
    var process: Process? = null
    try {
        process = Runtime.getRuntime().exec(arrayOf("which", "su"))
        val `in` = BufferedReader(InputStreamReader(process.inputStream))
        // which prints the su location when it finds one, so any first line means true; no output
        // or any Throwable gives false.
        return `in`.readLine() != null
    } catch (t: Throwable) {

    } finally {
        process?.destroy()
    }
    return false
}

fun detectTestKeys(): Boolean {
    // Constructed once before the native-library flag is read
    RootBeerNative()
    // When RootBeerNative.a is false, an error is logged and the native check is skipped with
    // false.
    if (!RootBeerNative.a) {
        Logger3.error("We could not load the native library to test for root")
        return false
    }
    val pathPrefixes = RootConstants.pathPrefixes()
    // Each prefix P becomes the path P followed by su, one entry per prefix.
    val suPaths = Array(pathPrefixes.size) { i -> StringBuilders.join(StringBuilder(), pathPrefixes[i], "su") }
    val rootBeerNative = RootBeerNative()
    return try {
        rootBeerNative.setLogDebugMessages(true)
        // Any positive count from checkForRoot counts as rooted; an UnsatisfiedLinkError from the
        // native call gives false.
        val test = rootBeerNative.checkForRoot(suPaths)
        test > 0
    } catch (e: UnsatisfiedLinkError) {
        false
    }
}
