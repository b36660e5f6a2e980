/*
 * An empty open class with no members, open for subclassing.
 */
package obfuscated

internal open class NonInstantiableHolder2 {}
