package obfuscated

@GeneratedMarker
class Placeholder16
