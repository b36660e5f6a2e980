package obfuscated

@Marker
class PlaceholderC3
