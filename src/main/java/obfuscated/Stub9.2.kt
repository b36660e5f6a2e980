package obfuscated

@GeneratedMarker
class Stub9
