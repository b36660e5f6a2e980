package obfuscated

@TypeMarker
class PlaceholderB0
