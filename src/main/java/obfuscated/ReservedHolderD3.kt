/*
 * Declares a class with no body, so it holds no state or logic.
 */
package obfuscated

class ReservedHolderD3
