package obfuscated

@Marker
class PlaceholderA5
