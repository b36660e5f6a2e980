package obfuscated

@GeneratedMarker
class Placeholder15
