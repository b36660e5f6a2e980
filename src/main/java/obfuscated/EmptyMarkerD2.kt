package obfuscated

@ClassTag
class EmptyMarkerD2
