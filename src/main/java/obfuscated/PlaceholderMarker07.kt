package obfuscated

@Generated
class PlaceholderMarker07
