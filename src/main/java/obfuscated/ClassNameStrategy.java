/*
 * Offers three fixed naming-strategy constants with no bodies or fields of their own.
 */
package obfuscated;

public enum ClassNameStrategy implements NamingStrategy {

    DEFAULT,

    NO_OP,

    SIMPLE_CLASSNAME
}
