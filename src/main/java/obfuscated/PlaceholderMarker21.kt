package obfuscated

@Generated
class PlaceholderMarker21
