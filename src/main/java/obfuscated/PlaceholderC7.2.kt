package obfuscated

@Marker
class PlaceholderC7
