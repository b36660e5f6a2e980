package obfuscated;

/**
 * A singleton-annotated carrier class with a nested key type whose equals returns false for any
 * object that is not a StubKey.
 */
@SingletonAnnotation
class StubCarrier extends StubCarrierBase {
    public static final class StubKey {
        @Override
        public final boolean equals(Object other) {
            if (other instanceof StubKey) {
                ((StubKey) other).getClass();
                throw null;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }
}
