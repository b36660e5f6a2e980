package obfuscated

import android.net.NetworkRequest

@SingletonAnnotation
@GeneratedMarker
object NetworkRequestFactory {

    /**
     * Create a network request that matches the provided [capabilities] and [transports].
     *
     * Any capability that could not be added to the underlying network request, will be ignored and logged out.
     */
    @JvmStatic
    fun createNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestWrapper {
        val builder = NetworkRequest.Builder()

        //Add capabilities that are supported on this device
        for (capability in capabilities) {
            try {
                builder.addCapability(capability)
            } catch (e: IllegalArgumentException) {
                val logger = Logger.e()
                logger.i(
                    NetworkRequestWrapper.TAG,
                    "Ignoring adding capability '$capability'",
                    e
                )
            }
        }

        //Add transport types
        for (transport in transports) {
            builder.addTransportType(transport)
        }

        // Build happens only after every capability and transport has been added, because the
        // builder is mutable until then.
        val networkRequest = builder.build()

        return NetworkRequestWrapper(networkRequest)
    }
}
