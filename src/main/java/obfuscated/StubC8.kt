package obfuscated

@GeneratedMarker
class StubC8
