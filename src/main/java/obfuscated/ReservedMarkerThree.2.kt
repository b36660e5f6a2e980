package obfuscated

@ClassInfo
class ReservedMarkerThree
