package obfuscated

@TypeMarker
class PlaceholderB3
