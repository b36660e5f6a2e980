/*
 * Names the three slider regions: end thumb, start thumb and track.
 */
package obfuscated

internal enum class SliderPart {
    ENDTHUMB,
    STARTTHUMB,
    TRACK;
}
