package obfuscated

@Generated
class PlaceholderMarker14
