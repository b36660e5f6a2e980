package obfuscated

@GeneratedMarker
class Placeholder14
