package obfuscated;

/**
 * Provider interface that adds nothing beyond what ProviderBase declares.
 */
public interface Provider3 extends ProviderBase {
}
