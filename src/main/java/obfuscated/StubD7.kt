package obfuscated

@GeneratedMarker
class StubD7
