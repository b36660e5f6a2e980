/*
 * Implements ValueConverter over Any? values without declaring any members of its own.
 */
package obfuscated

class PassThroughConverter : ValueConverter<Any?, Any?>
