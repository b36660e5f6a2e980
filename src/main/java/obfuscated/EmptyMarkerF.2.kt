package obfuscated

@ClassMarker
@ExtraMarker
internal class EmptyMarkerF
