/*
 * Interface with a single method; an action runs when perform() is called.
 */
package obfuscated

interface SimpleAction {
    fun perform()
}
