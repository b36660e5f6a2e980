package obfuscated

@GeneratedMarker
class Placeholder10
