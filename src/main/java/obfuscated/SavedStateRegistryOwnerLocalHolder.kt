/*
 * Resolves the saved-state registry owner local once, on first access to the object. It loads the
 * Compose UI class reflectively and calls its getter. The result is rejected if the method carries
 * ProxyAnnotation or the value has another type. Any rejection or thrown exception ends in the
 * FallbackCompositionLocal.
 */
package obfuscated

import androidx.compose.runtime.u

@GeneratedMarker
object SavedStateRegistryOwnerLocalHolder {
    val savedStateRegistryOwnerLocal: u<*>

    init {
        // Looks up the platform's local reflectively; any failure falls back to a local of our own.
        val found: u<*>? = runCatching {
            // A null class loader makes the !! throw, and runCatching turns that into the
            // fallback.
            val classLoader: ClassLoader? = ComposeAnchor::class.java.getClassLoader()
            val method =
                classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalSavedStateRegistryOwner")
            val annotations = method.getAnnotations()
            if (annotations.any { annotation ->
                    annotation is ProxyAnnotation
                }) {
                null
            } else {
                val value = method.invoke(null)
                if (value is u<*>) value else null
            }
        }.getOrNull()

        savedStateRegistryOwnerLocal = found ?: FallbackCompositionLocal(SwitchSupplier(10))
    }
}
