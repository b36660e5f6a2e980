package obfuscated;

/**
 * Has no members; only its annotations carry meaning.
 */
@ApiMarker
@InternalMarker
public final class EmptyMarker {
}
