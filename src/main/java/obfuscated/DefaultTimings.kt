/*
 * Holds two values, each read from an AppDimens.colors entry when an instance is created.
 */
package obfuscated

@DataClassAnnotation
internal class DefaultTimings {
    val timeoutMillis = AppDimens.colors.amber
    val delayMillis = AppDimens.colors.orange
}
