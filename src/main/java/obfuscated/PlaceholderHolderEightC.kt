/*
 * Declares an empty class marked as an internal and experimental API.
 */
package obfuscated

@InternalApi
@ExperimentalApi
class PlaceholderHolderEightC
