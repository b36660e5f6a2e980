/*
 * An IllegalStateException whose non-null message is supplied through its constructor.
 */
package obfuscated

@DataClassAnnotation
class ApiStateException(
    @field:NonNullAnnotation override val message: String
) : IllegalStateException()
