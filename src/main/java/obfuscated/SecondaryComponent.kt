/*
 * Open subclass of BaseComponent that adds no members of its own.
 */
package obfuscated

open class SecondaryComponent : BaseComponent() {}
