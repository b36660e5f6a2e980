/*
 * Value handler whose handle method throws NullPointerException for any int argument.
 */
package obfuscated;

final class ThrowingHandler extends ValueHandler {
    @Override
    public final void handle(int i) {
        throw null;
    }
}
