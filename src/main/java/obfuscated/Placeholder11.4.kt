package obfuscated

@GeneratedMarker
class Placeholder11
