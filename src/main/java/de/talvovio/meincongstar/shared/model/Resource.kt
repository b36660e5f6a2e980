package de.talvovio.meincongstar.shared.model

/**
 * A loaded value, or the error that kept it from loading (then data may still hold an older value).
 */
data class Resource<T>(val data: T?, val error: Throwable? = null) {
    val hasError: Boolean get() = error != null
}
