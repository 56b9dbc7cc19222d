#!/usr/bin/env python3
"""aapt 1 requires the attr type to hold type id 0x01 ("First type is not attr!"), but the app's ids put
anim at 0x7f01 and attr at 0x7f03 (res/values/public.xml pins them). This swaps the two type ids around aapt:
  attr-first.py prepare APP_RES OUT_RES   copy APP_RES to OUT_RES with public.xml's type ids 0x01 and attr's swapped;
                                          prints attr's pinned type id (1 when no swap is needed)
  attr-first.py finish T APK GEN_DIR      swap type ids 0x01 and T back in APK (resources.arsc, binary XML) and R.java
"""
import os, re, shutil, struct, sys, zipfile

def swap_id(v, t):
    if v >> 24 != 0x7f: return v
    tt = (v >> 16) & 0xff
    if tt == 1: return (v & 0xff00ffff) | (t << 16)
    if tt == t: return (v & 0xff00ffff) | (1 << 16)
    return v

def prepare(src, dst):
    if os.path.exists(dst): shutil.rmtree(dst)
    shutil.copytree(src, dst)
    pub = os.path.join(dst, 'values', 'public.xml')
    if not os.path.exists(pub): print(1); return
    text = open(pub).read()
    m = re.search(r'<public type="attr" name="[^"]*" id="0x7f(..)', text)
    t = int(m.group(1), 16) if m else 1
    if t != 1:
        text = re.sub(r'id="0x([0-9a-fA-F]{8})"', lambda m: 'id="0x%08x"' % swap_id(int(m.group(1), 16), t), text)
        open(pub, 'w').write(text)
    print(t)

def swap_words(buf, start, end, t):
    # every aligned 32-bit word that is an app resource id of type 0x01 or t (Res_value data, attribute
    # resource maps, bag keys and parents, style/entry references); string pools are left alone
    b = bytearray(buf)
    def walk(off, end):
        while off + 8 <= end:
            ctype, hsize, size = struct.unpack_from('<HHI', b, off)
            if size < 8: return
            if ctype in (0x0002, 0x0003, 0x0200):
                walk(off + hsize, off + size)
            elif ctype != 0x0001:
                for p in range(off + 8, off + size - 3, 4):
                    v = struct.unpack_from('<I', b, p)[0]
                    if v >> 24 == 0x7f and ((v >> 16) & 0xff) in (1, t):
                        struct.pack_into('<I', b, p, swap_id(v, t))
            off += size
    walk(start, end)
    return bytes(b)

def fix_arsc(data, t):
    b = bytearray(swap_words(data, 0, len(data), t))
    # walk the chunks: package -> typeSpec/type ids, and the type name pool order
    _, hsize, size = struct.unpack_from('<HHI', b, 0)
    off = hsize
    while off < size:
        ctype, chsize, csize = struct.unpack_from('<HHI', b, off)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from('<I', b, off + 268)[0]
            ts = off + type_strings
            sc = struct.unpack_from('<I', b, ts + 8)[0]
            sh = struct.unpack_from('<H', b, ts + 2)[0]
            if sc >= t:
                a, c = ts + sh, ts + sh + 4 * (t - 1)
                va, vc = struct.unpack_from('<II', b, a)[0], struct.unpack_from('<I', b, c)[0]
                struct.pack_into('<I', b, a, vc); struct.pack_into('<I', b, c, va)
            p = off + chsize
            while p < off + csize:
                ct, ch, cs = struct.unpack_from('<HHI', b, p)
                if ct in (0x0201, 0x0202) and b[p + 8] in (1, t):
                    b[p + 8] = t if b[p + 8] == 1 else 1
                p += cs
        off += csize
    return bytes(b)

def finish(t, apk, gen):
    t = int(t)
    if t == 1: return
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data, t)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_words(data, 0, len(data), t)
            zout.writestr(info, data)
    os.replace(tmp, apk)
    for root, _, files in os.walk(gen):
        for f in files:
            if f == 'R.java':
                p = os.path.join(root, f)
                s = open(p).read()
                s = re.sub(r'0x7f([0-9a-f]{2})([0-9a-f]{4})', lambda m: '0x%08x' % swap_id(int(m.group(0), 16), t), s)
                open(p, 'w').write(s)

if __name__ == '__main__':
    {'prepare': prepare, 'finish': finish}[sys.argv[1]](*sys.argv[2:])
