package obfuscated;

/**
 * The int constructor ignores its argument and leaves the fields at 0, 0L and null.
 */
final class ValueHolder7 {
    public int intValue;
    public long longValue;
    public Object objectValue;

    // Always fails; only the int constructor is usable.
    public ValueHolder7() {
        ValueMarker marker = ValueMarker.DEFAULT;
        throw null;
    }

    public ValueHolder7(int i) {}
}
