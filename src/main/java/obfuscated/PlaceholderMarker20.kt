package obfuscated

@Generated
class PlaceholderMarker20
