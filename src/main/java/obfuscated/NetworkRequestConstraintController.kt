/*
 * Handles work constraints whose required network carries a request. create returns an emitter
 * built around a NetworkRequestTrackContinuation that holds the constraints and this controller.
 * The synchronous canHandle check is refused outright for such work.
 */
package obfuscated

import android.net.ConnectivityManager

@ApiMarker
class NetworkRequestConstraintController(@JvmField val connectivityManager: ConnectivityManager) :
    Renderer {

    @JvmField
    val requestTimeout: Long = NetworkTimeouts.requestTimeout

    /**
     * Throws IllegalStateException when shouldShow is true, that is, when the work spec has a
     * network request; otherwise it returns false.
     */
    override fun canHandle(workSpec: WorkSpec): Boolean {
        val isImmutabilityRequired = shouldShow(workSpec)

        if (isImmutabilityRequired) {
            throw IllegalStateException(
                "isCurrentlyConstrained() must never " +
                    "be called onNetworkRequestConstraintController. isCurrentlyConstrained() " +
                    "is called only on older platforms where NetworkRequest isn't supported"
            )
        }

        return false
    }

    override fun create(constraints: Constraints): Emitter {
        return Emitters.create(
            NetworkRequestTrackContinuation(constraints, this, null),
        )
    }

    override fun shouldShow(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetwork.request != null
    }
}
