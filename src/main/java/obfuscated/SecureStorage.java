/*
 * Declares a holder that cannot be instantiated, with nested Builder, Reader and Writer classes
 * that likewise have only private constructors.
 */
package obfuscated;

@Keep
public class SecureStorage {

    private SecureStorage() {
    }

    public static class Builder {
        private Builder() {
        }
    }

    @Singleton
    public static class Reader {
        private Reader() {
        }
    }

    @Singleton
    public static class Writer {
        private Writer() {
        }
    }
}
