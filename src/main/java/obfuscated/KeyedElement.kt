package obfuscated

/**
 * Context element identified by its [Key].
 */
public interface KeyedElement : iw1.b {
    /**
     * Key for this element type.
     */
    public companion object Key : iw1.c<KeyedElement>
}
