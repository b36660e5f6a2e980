/*
 * Empty class declaration; it holds no state and defines no behavior.
 */
package obfuscated

class PlaceholderC1
