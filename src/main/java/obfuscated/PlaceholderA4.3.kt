package obfuscated

@TypeMarker
class PlaceholderA4
