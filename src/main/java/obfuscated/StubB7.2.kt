package obfuscated

@GeneratedMarker
class StubB7
