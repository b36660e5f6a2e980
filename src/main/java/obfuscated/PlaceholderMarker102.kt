package obfuscated

@Generated
class PlaceholderMarker102
