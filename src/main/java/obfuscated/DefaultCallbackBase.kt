package obfuscated

/**
 * Default [DefaultCallback] implementation doing nothing.
 */
@DataClassAnnotation
open class DefaultCallbackBase : DefaultCallback {
    /**
     * Subclasses override this to react; the base does nothing.
     */
    override fun onCallback() = Unit
}
