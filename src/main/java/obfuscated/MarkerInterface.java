package obfuscated;

/**
 * Declares no methods; implementing it only tags a type.
 * Has no members, so any class may implement it without adding behaviour.
 * Declares no members, so implementing it adds no methods.
 * Declares no members.
 */
@ApiMarker
public interface MarkerInterface {
}
