package obfuscated

@GeneratedMarker
class Placeholder02
