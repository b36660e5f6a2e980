/*
 * Declares an empty class marked with ViewModelMarker, without members or state.
 */
package obfuscated

@ViewModelMarker
class DataPassPlaceholderK
