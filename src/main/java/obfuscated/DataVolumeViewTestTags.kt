/*
 * Immutable value holding three tag strings, compared field by field.
 */
package obfuscated

@StableMarker
data class DataVolumeViewTestTags(val tagAmount: String, val tagUnit: String, val tagReplacement: String)
