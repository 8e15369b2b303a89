#!/usr/bin/env python3
"""Builds target/resources.ap_ (resources and assets) with aapt so that every resource gets the id
that the app's R.java (src/main/java/com/ixdenex/oil/R.java) holds, and writes the R classes of the two
resource libraries (PullToRefresh, CircleImageView) from the same table.
Usage: resources.py <target dir> <framework-res.apk>"""
import os, re, shutil, subprocess, sys

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
res_dirs = [os.path.join(root, 'src/main/res'), os.path.join(target, 'ptr/res'), os.path.join(target, 'civ/res')]
res_dirs = [d for d in res_dirs if os.path.isdir(d)]
r_dir = os.path.join(target, 'generated-sources/r')
LIBRARIES = ['com.handmark.pulltorefresh.library', 'de.hdodenhof.circleimageview']


def aapt(*extra):
    cmd = ['aapt', 'package', '-f', '-M', manifest, '--auto-add-overlay', '-I', framework]
    cmd += list(extra)
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)


def declared(r_java):
    """(type, name) -> value of every plain int in an R.java."""
    out, kind = {}, None
    for line in open(r_java, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            out[(kind, m.group(1))] = m.group(2)
    return out


# First pass: which names does res/ define?
scratch = os.path.join(target, 'aapt-scratch')
shutil.rmtree(scratch, ignore_errors=True)
os.makedirs(scratch)
aapt('-m', '-J', scratch)
defined = declared(next(os.path.join(d, 'R.java') for d, _, f in os.walk(scratch) if 'R.java' in f))
wanted = declared(os.path.join(root, 'src/main/java/com/ixdenex/oil/R.java'))

public_res = os.path.join(target, 'public-res')
shutil.rmtree(public_res, ignore_errors=True)
os.makedirs(os.path.join(public_res, 'values'))
with open(os.path.join(public_res, 'values/public.xml'), 'w') as pub, \
        open(os.path.join(public_res, 'values/ids.xml'), 'w') as ids:
    pub.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    ids.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(wanted.items()):
        if (kind, name) not in defined:
            continue
        pub.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, name, value))
        if kind == 'id':
            ids.write('    <item type="id" name="%s"/>\n' % name)
    pub.write('</resources>\n')
    ids.write('</resources>\n')
res_dirs.insert(0, public_res)

# Real pass: the resource table Robolectric loads, then each library's R from the same table.
aapt('-F', os.path.join(target, 'resources.ap_'), '-A', os.path.join(root, 'src/main/assets'))
for package in LIBRARIES:
    os.makedirs(r_dir, exist_ok=True)
    aapt('-m', '-J', r_dir, '--custom-package', package, '--non-constant-id')
