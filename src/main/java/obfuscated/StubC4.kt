package obfuscated

@GeneratedMarker
class StubC4
