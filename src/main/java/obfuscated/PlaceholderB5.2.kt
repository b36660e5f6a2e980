package obfuscated

@Marker
class PlaceholderB5
