package obfuscated

@Marker
class PlaceholderC8
