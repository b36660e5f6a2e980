package obfuscated

@GeneratedMarker
class StubC3
