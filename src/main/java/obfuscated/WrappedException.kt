package obfuscated

/**
 * Exception that wraps another throwable as its cause, which may be null.
 */
@ErrorMarker
class WrappedException(e: Throwable?) : Exception(e)
