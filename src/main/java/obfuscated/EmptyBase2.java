/*
 * Class with no members, usable only as a type or base class.
 */
package obfuscated;

public class EmptyBase2 {
}
