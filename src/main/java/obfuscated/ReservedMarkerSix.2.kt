package obfuscated

@ClassInfo
class ReservedMarkerSix
