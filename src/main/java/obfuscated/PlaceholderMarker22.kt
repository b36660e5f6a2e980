package obfuscated

@Generated
class PlaceholderMarker22
