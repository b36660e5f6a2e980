package obfuscated;

/**
 * Scope marker with no members of its own.
 */
public interface Scoped extends BaseScope {
}
