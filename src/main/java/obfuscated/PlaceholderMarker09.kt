package obfuscated

@Generated
class PlaceholderMarker09
