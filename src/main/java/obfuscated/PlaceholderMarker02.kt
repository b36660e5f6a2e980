package obfuscated

@Generated
class PlaceholderMarker02
