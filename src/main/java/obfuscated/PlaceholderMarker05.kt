package obfuscated

@Generated
class PlaceholderMarker05
