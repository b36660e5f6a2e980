#!/usr/bin/env python3
"""Shrinks a candidate list of sources to a set that compiles: compile, drop every file that has an
error, repeat. Usage: fixpoint.py REPO CANDIDATES_FILE [--keep FILE] ; writes REPO/sources.txt"""
import re, subprocess, sys, os, time
repo = sys.argv[1]; cands = [l.strip() for l in open(sys.argv[2]) if l.strip() and not l.startswith('#')]
keep = set()
if '--keep' in sys.argv:
    keep = {l.strip() for l in open(sys.argv[sys.argv.index('--keep')+1]) if l.strip()}
cur = list(dict.fromkeys(cands))
KT = re.compile(r'file://(?:/[^ ]*?)/target/generated-sources/app/(?:src/main/java/)?([^: ]+\.(?:kt|java)):\d+:\d+')
JV = re.compile(r'ERROR\S* (?:/[^ ]*?)/target/generated-sources/app/(?:src/main/java/)?([^: ]+\.java):\[\d+')
log = open(os.path.join(repo, 'target', 'fixpoint.log') if os.path.isdir(os.path.join(repo,'target')) else '/tmp/fixpoint.log', 'a')
rnd = 0
while True:
    rnd += 1
    with open(os.path.join(repo, 'sources.txt'), 'w') as f:
        f.write('\n'.join(sorted(cur)) + '\n')
    t = time.time()
    p = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], cwd=repo, capture_output=True, text=True)
    out = p.stdout + p.stderr
    open(os.path.join(repo, 'target', f'fixpoint-round{rnd}.out'), 'w').write(out)
    bad = {'src/main/java/' + b for b in set(KT.findall(out)) | set(JV.findall(out))}
    print(f'round {rnd}: {len(cur)} files, rc={p.returncode}, {len(bad)} bad, {time.time()-t:.0f}s', flush=True)
    if p.returncode == 0:
        break
    if not bad:
        print(out[-3000:]); sys.exit(1)
    cur = [c for c in cur if c not in bad]
print('done', len(cur))
