package obfuscated

@Marker
class PlaceholderD3
