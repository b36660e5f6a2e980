/*
 * Declares a memberless public class with no state or logic.
 */
package obfuscated

class EmptyHolderNine4
