package obfuscated

@Marker
class PlaceholderC2
