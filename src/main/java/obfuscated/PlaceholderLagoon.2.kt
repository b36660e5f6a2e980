package obfuscated

class PlaceholderLagoon
