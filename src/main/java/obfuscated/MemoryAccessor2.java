package obfuscated;

/**
 * Abstract writer of object references into fields or raw offsets, with two shared static
 * instances created at class load.
 */
abstract class MemoryAccessor2 {
    public static final DirectMemoryAccessor directAccessor = new DirectMemoryAccessor(0);
    public static final ProtoListSchema fallbackAccessor = new ProtoListSchema(0);

    public abstract void putObjectField(Object target, long fieldOffset, Object newValue);

    public abstract void putObject(long targetOffset, Object newValue);

    public MemoryAccessor2() {}
}
