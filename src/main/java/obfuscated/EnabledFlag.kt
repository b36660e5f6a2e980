package obfuscated

@GeneratedMarker
class EnabledFlag
