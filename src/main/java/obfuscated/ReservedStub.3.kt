package obfuscated

@GeneratedMarker
public class ReservedStub
