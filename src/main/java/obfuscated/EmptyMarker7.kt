package obfuscated

class EmptyMarker7
