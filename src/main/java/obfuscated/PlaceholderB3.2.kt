package obfuscated

@Marker
class PlaceholderB3
