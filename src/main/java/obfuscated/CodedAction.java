/*
 * Abstract action with an enabled state and an integer code. newBuilder returns a
 * DefaultActionBuilder with the code stored and both required-property bits set.
 */
package obfuscated;

public abstract class CodedAction {
    public static Builder newBuilder(int code) {
        DefaultActionBuilder builder = new DefaultActionBuilder();
        builder.code = code;
        // Mark both required properties as set.
        byte flags = (byte) (1 | builder.setFlags);
        builder.setFlags = flags;
        builder.setFlags = (byte) (flags | 2);
        return builder;
    }

    public abstract boolean isEnabled();

    public abstract int getCode();

    public static abstract class Builder {
        public abstract CodedAction build();
    }
}
