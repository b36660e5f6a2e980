/*
 * An annotated interface with no members, holding only an empty nested class.
 */
package obfuscated

@GetEntry
@InterfaceMarker
public interface ListenerHolder {
    public class Empty
}
