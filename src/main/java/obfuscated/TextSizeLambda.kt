/*
 * Returns a lambda that ignores its input and always yields 56dp converted to pixels.
 */
package obfuscated

internal fun TextSizeLambda(
    density: Density
): (Float) -> Float = { with(density) { 56.dp.toPx() } }
