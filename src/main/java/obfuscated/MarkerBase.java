/*
 * Empty public class with no fields, constructors or methods declared.
 */
package obfuscated;

public class MarkerBase {}
