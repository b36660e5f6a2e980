/*
 * Empty public class with no fields, methods or declared constructors.
 */
package obfuscated;

public class Placeholder31 {

}
