package obfuscated

@Generated
class PlaceholderMarker03
