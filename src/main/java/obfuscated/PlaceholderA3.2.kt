package obfuscated

@Marker
class PlaceholderA3
