/*
 * Declares an empty class; it has no properties and no behaviour.
 */
package obfuscated

class BlankOption
