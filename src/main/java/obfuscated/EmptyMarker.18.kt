package obfuscated

class EmptyMarker
