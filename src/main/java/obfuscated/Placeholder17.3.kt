package obfuscated

@GeneratedMarker
class Placeholder17
