#!/usr/bin/env python3
"""select-sources.py ROOT OUT: lays OUT anew with a link to every .kt/.java file of ROOT/src/main/java and
ROOT/stubs/sdk, less the files that ROOT/README.md lists as left out of the build
(between the left-out markers, one "- `path`: reason" a line)."""
import os, re, shutil, sys
root, out = sys.argv[1], sys.argv[2]
left = set()
readme = open(os.path.join(root, 'README.md'), encoding='utf-8').read()
section = readme.split('<!-- left-out:start -->')[1].split('<!-- left-out:end -->')[0]
left = set(re.findall(r'^- `([^`]+)`', section, re.M))
shutil.rmtree(out, ignore_errors=True)
count = 0
for base in ('src/main/java', 'stubs/sdk'):
    for d, _, files in os.walk(os.path.join(root, base)):
        for f in files:
            if not f.endswith(('.kt', '.java')): continue
            rel = os.path.relpath(os.path.join(d, f), root)
            if rel in left: continue
            dst = os.path.join(out, base.replace('/', '_'), os.path.relpath(d, os.path.join(root, base)), f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(d, f)), dst)
            count += 1
print(f'select-sources: {count} files in the build, {len(left)} left out')
