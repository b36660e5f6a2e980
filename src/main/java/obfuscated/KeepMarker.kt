package obfuscated

/**
 * The name the obfuscated classes use for androidx's @Keep (keeps the class from being shrunk or
 * renamed, as the JSON mapping of error bodies needs).
 */
typealias KeepMarker = androidx.annotation.Keep
