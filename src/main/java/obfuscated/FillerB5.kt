/*
 * Declares an empty public class with no parameters, fields or methods.
 */
package obfuscated

public class FillerB5
