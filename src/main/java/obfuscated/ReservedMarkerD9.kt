package obfuscated

@GeneratedMarker
public class ReservedMarkerD9
