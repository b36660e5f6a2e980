/*
 * Interface that adds no members beyond those of ResourceMarker.
 */
package obfuscated;

public interface TypedMarker2 extends ResourceMarker {

}
