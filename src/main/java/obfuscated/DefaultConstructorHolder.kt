/*
 * Declares an open, empty subclass of AbstractHolder that adds no members.
 */
package obfuscated

private open class DefaultConstructorHolder : AbstractHolder() {

}
