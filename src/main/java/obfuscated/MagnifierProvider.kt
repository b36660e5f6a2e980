/*
 * Declares how a magnifier is built for a view and picks the implementation. create throws
 * UnsupportedOperationException when MagnifierSupport reports no support.
 */
package obfuscated

import android.os.Build
import android.view.View

@InterfaceMarker
interface MagnifierProvider {
    fun isSupported(): Boolean

    fun createMagnifier(
        view: View,
        rounded: Boolean,
        size: Long,
        zoom: Float,
        elevation: Float,
        clipped: Boolean,
        density: ScreenDensity,
        cornerRadius: Float
    ): MagnifierWrapper

    companion object Factory {
        fun create(): MagnifierProvider {
            val minVersion = Build.VERSION_CODES.P
            if (!MagnifierSupport.isSupported()) {
                throw UnsupportedOperationException(
                    "Magnifier is only supported on API level $minVersion and higher."
                )
            }

            // Only an exact match with P (API 28) selects Api28MagnifierFactory; every later level
            // gets FallbackMagnifierFactory.
            return if (Build.VERSION.SDK_INT == minVersion) {
                Api28MagnifierFactory
            } else {
                FallbackMagnifierFactory
            }
        }
    }
}
