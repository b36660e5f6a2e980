package obfuscated

@Generated
class PlaceholderMarker06
