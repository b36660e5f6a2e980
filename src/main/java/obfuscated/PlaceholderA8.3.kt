package obfuscated

@TypeMarker
class PlaceholderA8
