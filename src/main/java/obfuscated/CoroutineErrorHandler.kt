/*
 * An ErrorHandler built on a CompositeBaseState created with a null argument.
 */
package obfuscated

@GeneratedMarker
class CoroutineErrorHandler protected constructor() : CompositeBaseState(null), ErrorHandler {

    // Exceptions are ignored
    override fun handleException(exception: Throwable, context: ErrorContext) {}
}
