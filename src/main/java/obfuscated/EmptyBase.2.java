package obfuscated;

/**
 * Empty base type with no state or behaviour.
 */
public class EmptyBase {
}
