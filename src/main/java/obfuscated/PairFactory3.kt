/*
 * Suspend invoke that pairs a device manager with the authentic-user flag.
 */
package obfuscated

internal object PairFactory3 {

    suspend operator fun invoke(
        deviceManager: DeviceManager,
        isAuthenticUser: Boolean,
    ) = Pair(
        deviceManager,
        isAuthenticUser
    )
}
