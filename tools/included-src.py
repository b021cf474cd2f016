#!/usr/bin/env python3
"""Copies the source roots into one folder that the compilers read, less the files that don't compile yet.

usage: included-src.py EXCLUDED_LIST OUT_DIR ROOT...
EXCLUDED_LIST holds one path a line, relative to its source root ('#' starts a comment). kotlin-maven-plugin
has no excludes, so the build compiles OUT_DIR instead of the roots. Files keep their times; OUT_DIR is
brought in line with the roots on every run (files taken out of the list appear, files put in vanish).
"""
import os, shutil, sys

listing, out, roots = sys.argv[1], sys.argv[2], sys.argv[3:]
excluded = set()
for line in open(listing, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)
wanted, seen = {}, set()
for root in roots:
    if not os.path.isdir(root):
        continue
    for dp, _, fns in os.walk(root):
        for fn in fns:
            rel = os.path.relpath(os.path.join(dp, fn), root).replace(os.sep, '/')
            if rel in excluded:
                seen.add(rel)
                continue
            if rel in wanted:
                sys.exit('[included-src] %s stands in two source roots' % rel)
            wanted[rel] = os.path.join(dp, fn)
stale = sorted(excluded - seen)
if stale:
    print('[included-src] WARNING: listed but not found: ' + ', '.join(stale))
for dp, _, fns in os.walk(out):
    for fn in fns:
        rel = os.path.relpath(os.path.join(dp, fn), out).replace(os.sep, '/')
        if rel not in wanted:
            os.remove(os.path.join(dp, fn))
for rel, src in wanted.items():
    dest = os.path.join(out, rel)
    st = os.stat(src)
    if os.path.exists(dest) and os.stat(dest).st_mtime_ns == st.st_mtime_ns and os.path.getsize(dest) == st.st_size:
        continue
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    shutil.copy2(src, dest)
print('[included-src] %d files in the build, %d left out (excluded-sources.txt)' % (len(wanted), len(seen)))
