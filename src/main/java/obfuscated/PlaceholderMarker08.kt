package obfuscated

@Generated
class PlaceholderMarker08
