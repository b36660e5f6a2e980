/*
 * Top-level copy of ThemeTokens2.defaultTheme, exposed to Java as a plain static field.
 */
package obfuscated

@JvmField
val defaultTheme = ThemeTokens2.defaultTheme
