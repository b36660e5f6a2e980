/*
 * Declares a singleton object with no members, marked with @InstanceTag.
 */
package obfuscated

@InstanceTag
object DefaultInstanceHolder2
