package obfuscated

@GeneratedMarker
class StubF
