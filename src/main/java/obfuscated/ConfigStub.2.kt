package obfuscated

/**
 * Has no members; only its type is used.
 */
public final class ConfigStub {
}
