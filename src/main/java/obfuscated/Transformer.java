package obfuscated;

/**
 * Interface which transformers should implement.
 */
public interface Transformer<T extends Transformable> {
    /**
     * Returns Transformable rather than T, so T only bounds the implementing types.
     */
    Transformable transform(TransformContext context);
}
