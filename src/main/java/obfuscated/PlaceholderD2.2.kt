package obfuscated

@Marker
class PlaceholderD2
