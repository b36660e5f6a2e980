/*
 * Declares an empty singleton object annotated with MetadataMarker that holds no state.
 */
package obfuscated

@MetadataMarker
object ObjectHolder7
