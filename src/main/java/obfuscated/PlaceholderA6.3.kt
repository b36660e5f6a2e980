package obfuscated

@TypeMarker
class PlaceholderA6
