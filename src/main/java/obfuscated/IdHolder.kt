/*
 * Wraps a single Int value as an IdHolderType implementation.
 */
package obfuscated

private class IdHolder(val value: Int) : IdHolderType
