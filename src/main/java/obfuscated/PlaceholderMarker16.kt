package obfuscated

@Generated
class PlaceholderMarker16
