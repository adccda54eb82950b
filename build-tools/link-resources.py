#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, puts their classes into the output folder,
and links the app's res/ with the res/ folders of the unpacked AARs using Debian's aapt (v1).

AAR resources are written for aapt2; they are copied to target/aar-res and rewritten first
(macros inlined, <id> as <item type="id">, API 31+ folders dropped, forward @id references,
no format on android: attrs, percent dimens as items, android:lStar dropped).
Usage: link-resources.py <project dir> <build dir> <classes dir> <R sources dir>
"""
import os, re, shutil, subprocess, sys, zipfile, io

project, target, classes, gen = sys.argv[1:5]
aars = os.path.join(target, 'aars')
out_res = os.path.join(target, 'aar-res')
shutil.rmtree(out_res, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

packages, res_dirs = [], []
for file in sorted(os.listdir(aars)):
    if not file.endswith('.aar'):
        continue
    name = file[:-4]
    aar = os.path.join(aars, name)
    shutil.rmtree(aar, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(aars, file)) as z:
        z.extractall(aar)
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    src = os.path.join(aar, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    dst = os.path.join(out_res, name, 'res')
    shutil.copytree(src, dst)
    for folder in os.listdir(dst):
        if re.search(r'-v3[1-9]\b', folder):
            shutil.rmtree(os.path.join(dst, folder))
    res_dirs.append(dst)

def xml_files(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.xml'):
                yield os.path.join(d, f)

macros = {}
for res in res_dirs:
    for f in xml_files(res):
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v

for res in res_dirs:
    for f in xml_files(res):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        if os.sep + 'layout' in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)

cmd = ['aapt', 'package', '-m', '-f', '--auto-add-overlay',
       '-M', os.path.join(project, 'AndroidManifest.xml'),
       '-S', os.path.join(project, 'res')]
for res in res_dirs:
    cmd += ['-S', res]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
        '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
        '--custom-package', 'com.melbenia.resumecv',
        '--extra-packages', ':'.join(p for p in packages if p != 'com.melbenia.resumecv')]
subprocess.run(cmd, check=True)

core_r = os.path.join(gen, 'androidx', 'core', 'R.java')
if os.path.exists(core_r):
    text = open(core_r, encoding='utf-8').read()
    if 'ColorStateListItem_android_lStar' not in text:
        m = re.search(r'public static (final )?int ColorStateListItem_lStar ?= ?(\w+);', text)
        text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;' % (m.group(1) or '', m.group(2)))
        open(core_r, 'w', encoding='utf-8').write(text)
