/*
 * Value source that never yields a value: each get throws ValueUnavailableException with the
 * stored message.
 */
package obfuscated;

class ThrowingSupplier implements ValueSource<Object> {
    public final String message;

    public ThrowingSupplier(String str) {
        this.message = str;
    }

    @Override // obfuscated.ValueSource
    public final Object get() {
        throw new ValueUnavailableException(this.message);
    }
}
