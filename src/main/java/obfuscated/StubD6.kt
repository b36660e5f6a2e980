package obfuscated

@GeneratedMarker
class StubD6
