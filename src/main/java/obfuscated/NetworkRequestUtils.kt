package obfuscated

import android.net.NetworkRequest
import android.os.Build

/**
 * Utility to expose the capabilities and transportType arrays of a NetworkRequest
 */
fun NetworkRequest.getCapabilityArray(): IntArray {
    // From API 31 the platform returns the arrays directly.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        capabilities
    } else {
        // Before API 31 the array is rebuilt by probing every known capability.
        val hardcodedCapabilities =
            intArrayOf(17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18,
                21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9)
        // Output keeps the probe order of the hardcoded list, not ascending order; capabilities
        // outside that list are never reported.
        val data = ArrayList<Int>()
        for (capability in hardcodedCapabilities) {
            if (hasCapability(capability)) {
                data.add(capability)
            }
        }
        data.toIntArray()
    }
}

/**
 * Same approach as getCapabilityArray, but for transports.
 */
fun NetworkRequest.getTransportTypeArray(): IntArray {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        transportTypes
    } else {
        // Before API 31 the array is rebuilt by probing every known transport.
        val hardcodedTransportTypes =
            intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
        // An empty array means none of the listed transports are present.
        val data = ArrayList<Int>()
        for (transportType in hardcodedTransportTypes) {
            if (hasTransport(transportType)) {
                data.add(transportType)
            }
        }
        data.toIntArray()
    }
}
