#!/usr/bin/env python3
"""merge-manifest.py APP_MANIFEST AAR_DIR AAR_ORDER OUT: the app's manifest with its libraries' manifests merged in,
as Android's build does: each library's permissions and <application> components (activities, services, receivers,
providers, meta-data) are added once by name; a component that several manifests declare (androidx.startup's
InitializationProvider, Firebase's ComponentDiscoveryService) gets all their meta-data. ${applicationId} becomes the
app's package. Robolectric reads the result as the app's manifest."""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', T[1:-1])
app_manifest, aars, order, out = sys.argv[1:5]
root = ET.parse(app_manifest).getroot()
pkg = root.get('package')
application = root.find('application')
def key(e): return (e.tag, e.get(A + 'name'))
def clean(e):
    for k in [k for k in e.attrib if k.startswith(T)]: del e.attrib[k]
    for k, v in e.attrib.items(): e.set(k, v.replace('${applicationId}', pkg))
    for c in e: clean(c)
    return e
def merge_into(parent, e):
    have = {key(c): c for c in parent}
    if key(e) not in have: parent.append(clean(e)); return
    for c in e:
        if key(c) not in {key(x) for x in have[key(e)]}: have[key(e)].append(clean(c))
perms = {key(e) for e in root if e.tag == 'uses-permission'}
for name in open(order).read().split():
    f = os.path.join(aars, name, 'AndroidManifest.xml')
    if not os.path.isfile(f): continue
    lib = ET.parse(f).getroot()
    for e in lib:
        if e.tag == 'uses-permission' and key(e) not in perms:
            perms.add(key(e)); root.insert(list(root).index(application), clean(e))
    lapp = lib.find('application')
    if lapp is None: continue
    for e in lapp:
        if e.get(T + 'node') != 'remove' and e.tag in ('activity', 'service', 'receiver', 'provider', 'meta-data'):
            merge_into(application, e)
os.makedirs(os.path.dirname(out), exist_ok=True)
ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
