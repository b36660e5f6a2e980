package obfuscated

interface MarkerInterface
