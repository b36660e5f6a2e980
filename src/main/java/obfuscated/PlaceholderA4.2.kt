package obfuscated

@Marker
class PlaceholderA4
