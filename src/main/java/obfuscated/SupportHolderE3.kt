/*
 * Declares the empty class SupportHolderE3, with no members and no annotation.
 */
package obfuscated

class SupportHolderE3
