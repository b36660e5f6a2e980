package obfuscated

@GeneratedMarker
class StubC
