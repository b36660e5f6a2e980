package obfuscated;

/**
 * Has no members; it only carries the type bound and the annotation.
 */
@TypeMarker
public interface ModelMarker<T extends Model> {
}
