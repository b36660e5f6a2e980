/*
 * Java callers see these two Density factories on a class named VectorFactory.
 */
@file:JvmName("VectorFactory")

package obfuscated

fun of(density1: Float, density2: Float): Density =
    DensityImpl(density1, density2)

fun unit(): Density = DensityImpl(1f, 1f)
