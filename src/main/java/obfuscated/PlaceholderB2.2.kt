package obfuscated

@Marker
class PlaceholderB2
