package obfuscated

@GeneratedMarker
class GeneratedStub8
