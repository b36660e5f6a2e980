package obfuscated

@TypeMarker
class PlaceholderA1
