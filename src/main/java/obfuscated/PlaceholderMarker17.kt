package obfuscated

@Generated
class PlaceholderMarker17
