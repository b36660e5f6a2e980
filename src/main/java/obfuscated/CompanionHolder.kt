/*
 * Annotated class with no members other than an empty companion object.
 */
package obfuscated

@MarkerAnnotation2
@DataClassAnnotation
class CompanionHolder {
    companion object
}
