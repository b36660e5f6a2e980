package obfuscated

@Generated
class PlaceholderMarker15
