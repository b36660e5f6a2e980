package obfuscated

@Generated
class PlaceholderMarker01
