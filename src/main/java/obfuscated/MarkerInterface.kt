/*
 * Declares a TaskJob subtype with no members beyond an empty nested class.
 */
package obfuscated

@ApiMarker
@TypeMarker
public interface MarkerInterface : TaskJob {
  public class MarkerNested
}
