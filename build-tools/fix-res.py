#!/usr/bin/env python3
"""fix-res.py SRC_RES DST_RES [SRC_RES DST_RES ...]
Copies AAR res/ trees and rewrites aapt2-only syntax into aapt(1)-compatible, equivalent XML:
  * <id name="x"/>                 -> <item type="id" name="x"/>
  * <macro name="m">v</macro>      -> removed; every @macro/m reference replaced by v (all trees)
  * duplicate <attr name="..."/> in one <declare-styleable> -> second one dropped
  * <attr format=".." name="android:x"/> in a styleable -> format dropped (aapt: "already defined")
  * <dimen name="x">30%</dimen>    -> <item type="dimen" format="fraction" name="x">30%</item>
  * <dimen name="x">4</dimen>      -> <item type="dimen" format="float" name="x">4</item> (unitless)
  * @id/x in layouts etc. (aapt2 creates ids on demand) -> @+id/x
"""
import os, re, shutil, sys
pairs = list(zip(sys.argv[1::2], sys.argv[2::2]))
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {}
for src, _ in pairs:
    for root, _, files in os.walk(src):
        if os.path.basename(root).startswith('values'):
            for f in files:
                if f.endswith('.xml'):
                    for n, v in MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                        macros[n] = v.strip()
for _ in range(5):   # macros may reference macros
    for n, v in macros.items():
        macros[n] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)

def dedupe_styleables(text):
    def fix(m):
        seen, out = set(), []
        body = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', m.group(0))
        body = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', body)
        for line in re.split(r'(?=<attr\b)', body):
            a = re.match(r'<attr\s+name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                line = line[a.end():]          # drop the duplicate reference, keep trailing text
            elif a: seen.add(a.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix, text, flags=re.S)

stats = {'id': 0, 'macro': 0, 'macroref': 0}
for src, dst in pairs:
    if os.path.exists(dst): shutil.rmtree(dst)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t = open(p, encoding='utf-8').read(); o = t
            if os.path.basename(root).startswith('values'):
                t, k = re.subn(r'<id\s+name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', t); stats['id'] += k
                t, k = re.subn(r'<id\s+name=("[^"]+")\s*>\s*</id>', r'<item type="id" name=\1/>', t); stats['id'] += k
                t = re.sub(r'<dimen\s+name=("[^"]+")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', t)
                t = re.sub(r'<dimen\s+name=("[^"]+")\s*>\s*(-?[0-9.]+)\s*</dimen>', r'<item type="dimen" format="float" name=\1>\2</item>', t)
                t, k = MACRO.subn('', t); stats['macro'] += k
                t = dedupe_styleables(t)
            else:
                t = t.replace('"@id/', '"@+id/')
            t, k = re.subn(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t); stats['macroref'] += k
            if t != o: open(p, 'w', encoding='utf-8').write(t)
print('fix-res:', stats, file=sys.stderr)
