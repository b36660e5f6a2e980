package obfuscated

@Generated
class PlaceholderMarker04
