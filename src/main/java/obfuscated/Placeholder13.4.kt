package obfuscated

@GeneratedMarker
class Placeholder13
