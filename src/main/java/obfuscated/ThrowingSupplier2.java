/*
 * Supplier whose get always throws a LookupException carrying the message given at construction.
 */
package obfuscated;

class ThrowingSupplier2 implements ValueSupplier<Object> {
    public final String message;

    public ThrowingSupplier2(String message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        throw new LookupException(this.message);
    }
}
