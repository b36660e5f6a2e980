/*
 * An empty object with no members that carries only its annotation.
 */
package obfuscated

@DataClassAnnotation
object Constants13 {

}
