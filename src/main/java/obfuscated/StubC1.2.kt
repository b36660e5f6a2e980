package obfuscated

@GeneratedMarker
class StubC1
