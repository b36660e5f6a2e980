package obfuscated;

/**
 * Empty base class with no members.
 * Empty base type with no state or behaviour.
 */
public class EmptyBase {
}
