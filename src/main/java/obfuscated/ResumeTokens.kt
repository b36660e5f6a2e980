/*
 * Declares a NamedSymbol constant labelled with its own name and exposed as a plain static field.
 */
package obfuscated

@JvmField
val RESUME_TOKEN: NamedSymbol = NamedSymbol("RESUME_TOKEN")
