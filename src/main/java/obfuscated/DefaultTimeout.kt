/*
 * Holds a timeout in milliseconds that is read once, at construction, from
 * AppDimens.colors.primary.
 */
package obfuscated

@AnnotationC
class DefaultTimeout {

    val timeoutMillis: Long = AppDimens.colors.primary

}
