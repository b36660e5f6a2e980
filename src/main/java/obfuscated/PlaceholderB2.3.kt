package obfuscated

@TypeMarker
class PlaceholderB2
