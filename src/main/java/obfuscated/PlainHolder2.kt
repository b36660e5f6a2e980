/*
 * Open, empty base class with no state or behavior of its own.
 */
package obfuscated

internal open class PlainHolder2 {}
