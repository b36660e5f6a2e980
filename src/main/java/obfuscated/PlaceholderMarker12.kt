package obfuscated

@Generated
class PlaceholderMarker12
