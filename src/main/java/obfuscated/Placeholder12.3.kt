package obfuscated

@GeneratedMarker
class Placeholder12
