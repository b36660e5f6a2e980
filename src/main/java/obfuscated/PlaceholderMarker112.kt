package obfuscated

@Generated
class PlaceholderMarker112
