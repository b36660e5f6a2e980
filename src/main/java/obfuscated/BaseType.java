/*
 * Concrete class with no fields, methods or explicit constructors.
 */
package obfuscated;

public class BaseType {}
