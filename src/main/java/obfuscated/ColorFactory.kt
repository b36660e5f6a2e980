/*
 * Wraps a raw long color value in a LongColorHolder, typed as ColorHolder.
 */
package obfuscated

fun createColor(value: Long): ColorHolder = LongColorHolder(value)
