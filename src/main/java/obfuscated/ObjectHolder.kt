/*
 * Declares the object ObjectHolder and a nested object Singleton; neither has any members.
 */
package obfuscated

@DataClassAnnotation
object ObjectHolder {

    @DataClassAnnotation
    object Singleton
}
