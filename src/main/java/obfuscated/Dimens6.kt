/*
 * Defines spacing and text-size constants; maxOffset is the negated gap, -4.dp.
 */
@file:AnnotationD

package obfuscated

val gap = 4.dp

val textSize = 10.sp

val minOffset = -6.dp

val maxOffset = -gap
