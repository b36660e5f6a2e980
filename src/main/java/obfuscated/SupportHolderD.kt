/*
 * Declares the empty class SupportHolderD, annotated with RuntimeClass.
 */
package obfuscated

@RuntimeClass
class SupportHolderD
