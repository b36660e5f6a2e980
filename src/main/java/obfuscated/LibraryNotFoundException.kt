package obfuscated

/**
 * Thrown when a native library is found neither in the app's library directory nor in its APKs.
 */
class LibraryNotFoundException(message: String) : RuntimeException(message)
