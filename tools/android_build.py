#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
   target/classes, so that they are on the compile and test class paths (less the classes that a
   stand-in in stubs/java replaces), and its res/ for aapt (but the support library's, whose
   resources AndroidX's stand for).
2. Writes target/generated-res/values/public.xml from the id classes of the first commit, so that
   every resource id the code holds as a number keeps its value.
3. Packages the manifest, src/main/res, the AARs' res, and src/main/assets with the AARs' assets
   (merged into target/merged-assets) with Debian's aapt into
   target/resources.ap_, and gives the R that aapt writes to the app's package, to every library
   package and to every package that the code takes an R from.
4. Writes com/android/tools/test_config.properties, through which Robolectric reads that apk.
5. Builds the native stand-ins of stubs/native into target/native.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
FRAMEWORK_RES = sys.argv[2] if len(sys.argv) > 2 else '/usr/share/android-framework-res/framework-res.apk'
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src/main/java')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
APP_PACKAGE = 'com.ralrerix.usher.world2014'
ID_CLASSES = ['app/resources/*.java', 'app/res/*/*.java', 'app/support/res/*.java']
TYPES = {0x05: 'bool', 0x08: 'drawable', 0x0a: 'id', 0x0e: 'menu', 0x11: 'string', 0x14: 'xml'}


def replaced_by_stub(class_file):
    """A library class that a stand-in in stubs/java replaces (its own or an outer class's name)."""
    source = re.sub(r'(\$.*)?\.class$', '.java', class_file)
    return class_file.endswith('.class') and os.path.exists(os.path.join(BASE, 'stubs', 'java', source))


def unpack_aars():
    """Returns (res folders, packages, assets folders) of the AARs."""
    res_dirs, packages, asset_dirs = [], [], []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        out = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')
                                           and not replaced_by_stub(n)])
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        # the support library's resources are AndroidX's under their old package: those of
        # AndroidX stand for both (the two sets can't be merged), each package still gets an R
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')) \
                and not packages[-1].startswith('android.support.'):
            res_dirs.append(os.path.join(out, 'res'))
        if os.path.isdir(os.path.join(out, 'assets')):
            asset_dirs.append(os.path.join(out, 'assets'))
    return res_dirs, packages, asset_dirs


def merge_assets(asset_dirs):
    """The app's assets and the AARs' (threetenabp's time zone data, ...) in one folder for aapt."""
    merged = os.path.join(TARGET, 'merged-assets')
    shutil.rmtree(merged, ignore_errors=True)
    os.makedirs(merged)
    for folder in asset_dirs + ([ASSETS] if os.path.isdir(ASSETS) else []):
        shutil.copytree(folder, merged, dirs_exist_ok=True)
    return merged


def pinned_ids():
    ids = {}
    for pattern in ID_CLASSES:
        for path in sorted(glob.glob(os.path.join(JAVA, pattern))):
            with open(path, encoding='utf-8') as f:
                for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', f.read()):
                    value = int(value, 0)
                    ids[(TYPES[(value >> 16) & 0xff], name)] = value
    return ids


def write_public_xml():
    out = os.path.join(TARGET, 'generated-res', 'values')
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(pinned_ids().items(), key=lambda e: e[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
    lines.append('</resources>')
    with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
    return os.path.dirname(out)


def code_r_packages():
    """The packages the code imports an R from, or uses one of its own package without import."""
    packages = set()
    for path in glob.glob(os.path.join(JAVA, '**', '*.java'), recursive=True):
        with open(path, encoding='utf-8', errors='replace') as f:
            text = f.read()
        imports = re.findall(r'^import\s+([\w.]+)\.R(?:\.\w+)?\s*;', text, re.M)
        packages.update(imports)
        if not imports and re.search(r'(?<![\w.])R\.[a-zA-Z]', text):
            own = re.search(r'^package\s+([\w.]+)\s*;', text, re.M)
            if own:
                packages.add(own.group(1))
    return packages


def build_native():
    """Compiles each stubs/native/NAME.c into target/native/libNAME.so, the stand-ins that
    CppManager loads with System.loadLibrary (the tests' java.library.path)."""
    java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    out = os.path.join(TARGET, 'native')
    os.makedirs(out, exist_ok=True)
    for source in sorted(glob.glob(os.path.join(BASE, 'stubs', 'native', '*.c'))):
        subprocess.run(['gcc', '-shared', '-fPIC', '-I', os.path.join(java_home, 'include'),
                        '-I', os.path.join(java_home, 'include', 'linux'), '-o',
                        os.path.join(out, 'lib%s.so' % os.path.basename(source)[:-2]), source], check=True)


def main():
    build_native()
    res_dirs, library_packages, asset_dirs = unpack_aars()
    assets = merge_assets(asset_dirs)
    generated_res = write_public_xml()
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    raw = os.path.join(TARGET, 'aapt-r')
    for d in (gen, raw):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK_RES,
           '-F', apk, '-J', raw, '-S', generated_res, '-S', RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.listdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    written = glob.glob(os.path.join(raw, '**', 'R.java'), recursive=True)
    with open(written[0], encoding='utf-8') as f:
        r_java = f.read()
    for package in sorted({APP_PACKAGE} | set(library_packages) | code_r_packages()):
        out = os.path.join(gen, *package.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w', encoding='utf-8') as f:
            f.write(r_java.replace('package %s;' % APP_PACKAGE, 'package %s;' % package, 1))
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                % (MANIFEST, apk, assets))


if __name__ == '__main__':
    main()
