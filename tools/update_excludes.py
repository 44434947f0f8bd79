#!/usr/bin/env python3
"""Rewrites the compiler's <excludes> in pom.xml: the files of src/main/java that don't compile yet.

Run from the project folder: python3 tools/update_excludes.py
It runs Maven's resource step (AAR classes, R), then javac on every source file, drops the files
with errors and compiles again, until what is left compiles.
"""
import glob
import os
import re
import subprocess
import sys

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
TARGET = os.path.join(BASE, 'target')


def main():
    os.chdir(BASE)
    subprocess.run(['rm', '-rf', TARGET], check=True)
    subprocess.run(['mvn', '-B', '-q', 'generate-sources', 'dependency:build-classpath',
                    '-Dmdep.outputFile=target/cp.txt', '-Dmdep.includeScope=compile'], check=True)
    with open(os.path.join(TARGET, 'cp.txt'), encoding='utf-8') as f:
        class_path = f.read().strip() + os.pathsep + os.path.join(TARGET, 'classes')
    sources = sorted(glob.glob('src/main/java/**/*.java', recursive=True))
    others = sorted(glob.glob('target/generated-sources/r/**/*.java', recursive=True)
                    + glob.glob('stubs/java/**/*.java', recursive=True))
    excluded = set()
    while True:
        files = [s for s in sources if s not in excluded]
        with open(os.path.join(TARGET, 'javac-files.txt'), 'w', encoding='utf-8') as f:
            f.write('\n'.join(files + others))
        run = subprocess.run(['javac', '--release', '17', '-proc:none', '-nowarn', '-Xmaxerrs', '100000',
                              '-d', os.path.join(TARGET, 'javac-check'), '-cp', class_path,
                              '@' + os.path.join(TARGET, 'javac-files.txt')],
                             capture_output=True, text=True)
        failing = set(re.findall(r'^(\S+\.java):\d+: error', run.stderr, re.M))
        if failing - set(sources):
            sys.exit('errors outside src/main/java:\n' + run.stderr[:5000])
        if not failing:
            break
        excluded |= failing
    subprocess.run(['rm', '-rf', os.path.join(TARGET, 'javac-check')], check=True)
    # Maven reads "$$" as "$", so each "$" of a file name is matched by "?"
    lines = ['            <exclude>%s</exclude>' % s[len('src/main/java/'):].replace('$', '?')
             for s in sorted(excluded)]
    with open('pom.xml', encoding='utf-8') as f:
        pom = f.read()
    pom = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + '\n'.join(lines) + m.group(2),
                 pom, count=1, flags=re.S)
    with open('pom.xml', 'w', encoding='utf-8') as f:
        f.write(pom)
    print('%d files compile, %d excluded' % (len(sources) - len(excluded), len(excluded)))


if __name__ == '__main__':
    main()
