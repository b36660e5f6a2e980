package obfuscated

@Generated
class PlaceholderMarker13
