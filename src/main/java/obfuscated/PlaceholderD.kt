package obfuscated

@Marker
class PlaceholderD
