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
# Which files each file names, by the classes, objects and (in obfuscated/) top-level functions that the tree declares.
decl = re.compile(r'\b(?:class|interface|object|typealias)[ \t]+([A-Za-z_][A-Za-z0-9_]*)')
fun = re.compile(r'^(?:public |internal |private )?(?:inline |suspend )*fun\s+(?:<[^>]*>\s*)?(?:[A-Za-z0-9_.<>?]+\.)?([A-Za-z_][A-Za-z0-9_]*)', re.M)
defs, uses = collections.defaultdict(set), {}
for path in first:
    if not os.path.exists(path):
        continue
    text = re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', open(path, errors='ignore').read(), flags=re.S))
    for name in decl.findall(text) + (fun.findall(text) if '/obfuscated/' in path else []):
        defs[name].add(path)
    defs[path.rsplit('/', 1)[1].rsplit('.', 1)[0]].add(path)
    uses[path] = set(re.findall(r'\b[A-Za-z_][A-Za-z0-9_]*\b', text))
def named_by(path):
    return {g for t in uses.get(path, ()) for g in defs.get(t, ()) if g != path}
# obfuscated/ files that the app's own code (everything outside obfuscated/) reaches, directly or through other files
reached = {p for p in uses if '/obfuscated/' not in p}
todo = list(reached)
while todo:
    for g in named_by(todo.pop()):
        if g not in reached:
            reached.add(g)
            todo.append(g)
def blocker(path):
    """A left-out file that path names and that fails on its own, found breadth-first."""
    seen, queue = {path}, [path]
    while queue:
        nxt = []
        for p in queue:
            for g in sorted(named_by(p)):
                if g in seen or g in listed:
                    continue
                if g in reasons or g in notes:
                    return g
                seen.add(g)
                nxt.append(g)
        queue = nxt[:400]
    return None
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
    else:
        b = blocker(path)
        why = ('does not compile yet: needs ' + b.split('/obfuscated/')[-1].split('/meincongstar/')[-1] + ', which is left out'
               if b else 'does not compile yet: needs classes that are not in the build')
    if '/obfuscated/' in path and path not in reached and path not in notes:
        why = "library internals that nothing in the app's own code reaches; " + why
    out[path.rsplit('/', 1)[0]].append((path.rsplit('/', 1)[1], why))
with open('LEFT-OUT.md', 'w') as f:
    n = sum(len(v) for v in out.values())
    f.write('# First-commit files left out of the build\n\n')
    f.write(f'{n} of the first commit\'s {len(first)} source files are not in `sources.txt` yet. Made by '
            '`build/left-out.py` from a compile of every file at once; the reason is the first error the compiler '
            'gave for the file, or the note in `build/left-out-notes.txt`. Most of obfuscated/ holds decompiled library '
            'internals (Compose, coroutines, SDKs) that no file of the app reaches: those are marked, and stay out, as '
            'nothing calls them.\n')
    for folder in sorted(out):
        f.write(f'\n## {folder}\n\n')
        for name, why in out[folder]:
            f.write(f'- `{name}`: {why.replace("`", "")}\n')
