#!/usr/bin/env python3
# Used when merging branches that add resources; not part of the build.
"""Resolve keep-both conflicts in res/values xml files: drop markers, keep the first entry per (type,name), sort entries."""
import re, sys
for p in sys.argv[1:]:
    lines = [l for l in open(p).read().split('\n') if not re.match(r'^(<<<<<<< |=======$|>>>>>>> )', l)]
    head, body, tail, seen = [], [], [], set()
    i = 0
    while i < len(lines) and '<resources' not in lines[i]:
        head.append(lines[i]); i += 1
    head.append(lines[i]); i += 1
    j = len(lines) - 1
    while j > i and '</resources>' not in lines[j]:
        j -= 1
    entries, cur = [], []
    for l in lines[i:j]:
        cur.append(l)
        # an entry ends on a line that closes its element
        if re.search(r'(/>|</\w[\w-]*>)\s*$', l) and (len(cur) == 1 or not re.match(r'\s*<(plurals|string-array|array|integer-array|style|declare-styleable)\b', cur[0]) or re.search(r'</(plurals|string-array|array|integer-array|style|declare-styleable)>', l)):
            entries.append(cur); cur = []
    if cur: entries.append(cur)
    out = []
    for e in entries:
        m = re.search(r'<(\w[\w-]*)[^>]*\bname="([^"]+)"', e[0])
        key = (m.group(1), m.group(2)) if m else ('~', '\n'.join(e))
        if key in seen: continue
        seen.add(key); out.append((key, e))
    out.sort(key=lambda kv: (kv[0][1] if kv[0][0] != '~' else '', kv[0][0]))
    with open(p, 'w') as f:
        f.write('\n'.join(head + [l for _, e in out for l in e] + lines[j:]))
