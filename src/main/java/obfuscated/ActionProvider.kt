/*
 * Declares an interface that exposes an enabled flag and a Theme.
 */
package obfuscated

interface ActionProvider {
	val isEnabled: Boolean
	val theme: Theme
}
