#!/usr/bin/env python3
"""errfiles.py LOG: prints the repo-relative source files that have compiler errors (kotlinc and javac formats)."""
import re, sys
out = set()
for line in open(sys.argv[1], errors='replace'):
    m = re.search(r'(?:file://)?/\S*?/app/target/sources/(src_main_java|stubs_sdk)/([^:\[]+\.(?:kt|java))[:\[]', line)
    if m and ('[ERROR]' in line or 'error:' in line):
        out.add(('src/main/java/' if m.group(1) == 'src_main_java' else 'stubs/sdk/') + m.group(2))
for p in sorted(out): print(p)
