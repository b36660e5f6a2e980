/*
 * throw null raises NullPointerException, so a caller of any of these three methods gets that
 * exception instead of a value.
 */
package obfuscated;

// Stub implementation; every method throws.
final class StubDelegate2 implements MessageDescriptor {
    @Override
    public final MessageInstance getDefaultMessage() {
        throw null;
    }

    @Override
    public final int getSyntaxId() {
        throw null;
    }

    @Override
    public final boolean isMessageSetFormat() {
        throw null;
    }
}
