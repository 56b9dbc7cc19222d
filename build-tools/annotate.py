#!/usr/bin/env python3
"""annotate.py [ADD_FILE...]: rewrites the README's left-out list sorted and unique, one '- `path`: reason' a line
(reason 'not yet joined: part X', X from parts.tsv, unless the line has another). Paths in ADD_FILEs are added;
with --remove FILE, the paths in FILE are taken off."""
import os, re, sys
import subprocess; os.chdir(subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip())
parts = {}
for line in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'shared', 'parts.tsv')):
    f = line.rstrip('\n').split('\t')
    if len(f) >= 2 and f[0] != 'folder (under src/main/java)': parts[f[0]] = f[1]
def part(p):
    rel = os.path.dirname(p[len('src/main/java/'):]) if p.startswith('src/main/java/') else ''
    while rel:
        if rel in parts: return parts[rel]
        rel = os.path.dirname(rel)
    return 'start'
readme = open('README.md', encoding='utf-8').read()
head, rest = readme.split('<!-- left-out:start -->')
section, tail = rest.split('<!-- left-out:end -->')
entries = dict(re.findall(r'^- `([^`]+)`: (.*)$', section, re.M))
args = sys.argv[1:]; remove = set()
while args:
    a = args.pop(0)
    if a == '--remove': remove |= set(l.split()[0] for l in open(args.pop(0)) if l.strip())
    else:
        for l in open(a):
            p = l.split('#')[0].split('\t')[0].strip()
            if p: entries.setdefault(p, '')
for p in remove: entries.pop(p, None)
out = []
for p in sorted(entries):
    if not os.path.exists(p): continue
    why = entries[p] or f'not yet joined: part {part(p)}'
    out.append(f'- `{p}`: {why}\n')
open('README.md', 'w', encoding='utf-8').write(head + '<!-- left-out:start -->\n' + ''.join(out) + '<!-- left-out:end -->' + tail)
print(len(out), 'left out')
