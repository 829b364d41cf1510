#!/usr/bin/env python3
"""Keeps bringup-list.txt to the sources that don't compile yet.

  tools/bringup.py          compiles; each file with an error goes on the list, until the build
                            compiles (kotlinc, then javac)
  tools/bringup.py --retry  first takes every file off the list, then does the same: what
                            compiles now comes in

The list keeps its comment lines; the paths are written sorted."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'bringup-list.txt')
INC = 'target/included-src/'
PATTERNS = [
    re.compile(r'^\[ERROR\] \S*?' + re.escape(INC) + r'(\S+?\.(?:kt|java))[:\s]'),
    re.compile(r'(?:While analysing|File being compiled:|file:/{0,3})\S*?' + re.escape(INC) + r'(\S+?\.(?:kt|java))'),
]


def read_list():
    head, paths = [], set()
    if os.path.exists(LIST):
        for line in open(LIST):
            line = line.rstrip('\n')
            if not line.strip() or line.startswith('#'):
                head.append(line)
            else:
                paths.add(line.strip())
    return head, paths


def write_list(head, paths):
    with open(LIST, 'w') as f:
        for line in head:
            f.write(line + '\n')
        for p in sorted(paths):
            f.write(p + '\n')


def main():
    head, paths = read_list()
    if '--retry' in sys.argv:
        paths = set()
    while True:
        write_list(head, paths)
        run = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
        out = re.sub(r'\x1b\[[0-9;]*m', '', run.stdout + run.stderr)
        if run.returncode == 0:
            print(f'compiles; {len(paths)} files on the list')
            return
        bad = set()
        for line in out.splitlines():
            for pat in PATTERNS:
                m = pat.search(line)
                if m:
                    bad.add('src/main/java/' + m.group(1))
        bad -= paths
        if not bad:
            print(out[-5000:])
            sys.exit('the build fails with no file to blame')
        paths |= bad
        print(f'+{len(bad)} -> {len(paths)} files on the list', flush=True)


main()
