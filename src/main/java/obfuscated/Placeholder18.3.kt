package obfuscated

@GeneratedMarker
class Placeholder18
