package obfuscated

@GeneratedMarker
class StubB2
