package obfuscated

@Generated
class PlaceholderMarker18
