package obfuscated

@Generated
class PlaceholderMarker23
