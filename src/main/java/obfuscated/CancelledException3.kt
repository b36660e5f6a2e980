/*
 * Declares an unchecked exception with no message, cause or state.
 */
package obfuscated

@ExceptionAnnotation
@ExposedApi
class CancelledException3 : RuntimeException()
