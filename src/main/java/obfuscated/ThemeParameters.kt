/*
 * Pairs optional colours and typography, with equality generated from both values.
 */
package obfuscated

@ParametersAnnotation
data class ThemeParameters(val colors: ColorSet?, val typography: StyleSet?)
