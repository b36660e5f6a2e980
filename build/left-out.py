#!/usr/bin/env python3
"""Writes LEFT-OUT.md: each first-commit source file that sources.txt doesn't name, with the reason.
Usage: build/left-out.py FULL_TREE_COMPILER_OUTPUT  (the output of compiling every file at once)."""
import collections, os, re, subprocess, sys

listed = {l.strip() for l in open('sources.txt') if l.strip()}
first = subprocess.run(['git', 'ls-tree', '-r', '--name-only', '13437bf8278262b7acf280908059b99588a8351f', 'src/main/java'],
                       capture_output=True, text=True).stdout.split()
reasons = {}
for m in re.finditer(r'generated-sources/app/(?:src/main/java/)?(\S+?\.(?:kt|java)):(?:\d+:\d+|\[\d+,\d+\]) (.+)', open(sys.argv[1]).read()):
    reasons.setdefault('src/main/java/' + m.group(1), m.group(2).strip()[:140])
notes = {}
try:
    for line in open('build/left-out-notes.txt'):
        if '\t' in line:
            path, why = line.rstrip('\n').split('\t', 1)
            notes[path] = why
except FileNotFoundError:
    pass
out = collections.defaultdict(list)
for path in sorted(first):
    if path in listed:
        continue
    if not os.path.exists(path):
        why = 'moved or merged into another file (see git log)'
    elif path in notes:
        why = notes[path]
    elif path in reasons:
        why = 'does not compile yet: ' + reasons[path]
    elif path.endswith('.java'):
        why = 'does not compile yet: needs Kotlin classes that are not in the build'
    else:
        why = 'does not compile yet: needs classes that are not in the build'
    out[path.rsplit('/', 1)[0]].append((path.rsplit('/', 1)[1], why))
with open('LEFT-OUT.md', 'w') as f:
    n = sum(len(v) for v in out.values())
    f.write('# First-commit files left out of the build\n\n')
    f.write(f'{n} of the first commit\'s {len(first)} source files are not in `sources.txt` yet. Made by '
            '`build/left-out.py` from a compile of every file at once; the reason is the first error the compiler '
            'gave for the file, or the note in `build/left-out-notes.txt`.\n')
    for folder in sorted(out):
        f.write(f'\n## {folder}\n\n')
        for name, why in out[folder]:
            f.write(f'- `{name}`: {why.replace("`", "")}\n')
