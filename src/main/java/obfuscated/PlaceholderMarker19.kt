package obfuscated

@Generated
class PlaceholderMarker19
