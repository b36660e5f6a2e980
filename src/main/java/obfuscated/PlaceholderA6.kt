package obfuscated

/**
 * Empty class carrying only its marker annotations; it declares no state or behaviour.
 */
@TypeMarker
@Marker
public final class PlaceholderA6 {
}
