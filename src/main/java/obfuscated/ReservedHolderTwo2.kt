/*
 * Empty public class that declares nothing beyond its default constructor.
 */
package obfuscated

public class ReservedHolderTwo2
