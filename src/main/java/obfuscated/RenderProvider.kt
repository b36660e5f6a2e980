package obfuscated

/**
 * Interface with a single provide() method that returns an Rm.
 */
public interface RenderProvider {
    public fun provide(): Rm
}
