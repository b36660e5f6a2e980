/*
 * Declares an internal singleton object with no members or state.
 */
package obfuscated

@SingletonAnnotation
internal object ObjectHolder5 {

}
