package obfuscated

class PlaceholderMeadow
