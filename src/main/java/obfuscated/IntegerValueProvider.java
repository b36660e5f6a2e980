/*
 * Getter that returns whatever the given reader reads next, typed as an Integer.
 */
package obfuscated;

class IntegerValueProvider implements ValueProvider.Getter<Integer> {
    public IntegerValueProvider() {
    }

    @Override
    public final Object getValue(ValueSource.Reader reader) {
        return reader.read();
    }
}
