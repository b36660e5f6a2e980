/*
 * ListenerContract implementation that declares no members or state of its own.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
public class ReservedListenerN5 : ListenerContract {
}
