package obfuscated

@ClassMarker
class Placeholder86
