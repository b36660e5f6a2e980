package obfuscated

@Marker
class PlaceholderA6
