#!/usr/bin/env python3
"""Mends an unpacked AAR's res folder in place so that Debian's aapt (Android 10's) can read it:
<id name=…/> shorthand becomes <item type="id" …/>; the API 31 attribute android:lStar is dropped;
aapt2 <macro>s are inlined where they are used; framework attributes lose a redeclared format;
ids in layouts may be named before they are defined; API 30+ folders go."""
import os, re, shutil, sys

res = sys.argv[1]
# Resources for API 30 and newer name framework resources that the API 29 framework lacks.
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    if '/values' in path:
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[name] = value.strip()
for _ in range(5):  # macros may name other macros
    macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]*)">\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
    new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
    new = re.sub(r'<macro name="[^"]+">.*?</macro>', '', new, flags=re.S)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    if '/layout' in path:  # aapt2 takes ids that a later view defines; aapt wants them declared
        new = re.sub(r'="@id/', '="@+id/', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
