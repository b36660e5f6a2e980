/*
 * Public class with no members beyond the implicit default constructor.
 */
package obfuscated;

public class Placeholder14 {
}
