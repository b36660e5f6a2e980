/*
 * Declares an empty public singleton object with no members or state.
 */
package obfuscated

public object DefaultSettings4
