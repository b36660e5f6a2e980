/*
 * Empty class with nothing beyond what every Kotlin class inherits from Any.
 */
package obfuscated

class PlaceholderD4
