package obfuscated;

/**
 * Interface with no members and no annotations, so it adds no behavior.
 */
public interface ServiceContract {
}
