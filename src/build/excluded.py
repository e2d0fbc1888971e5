#!/usr/bin/env python3
"""Finds the files that build today and rewrites the excluded list of pom.xml.

usage: python3 src/build/excluded.py CLASSPATH
CLASSPATH: android-all, the served jars and the unpacked AAR classes, without the app's own classes
(for example `mvn dependency:build-classpath` output plus a copy of target/classes made right after
generate-sources). Compiles src/main/java, stubs and target/generated-sources/r together, drops every file
javac reports an error in, and repeats until the rest compiles. A folder whose files are all dropped is
written as one pattern.
"""
import os, re, subprocess, sys, tempfile

ROOTS = ["src/main/java", "stubs"]
cp = sys.argv[1]
files = {}
for root in ROOTS:
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(".java"):
                files[os.path.join(d, f)] = os.path.relpath(os.path.join(d, f), root)
gen = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-sources/r") for f in fs if f.endswith(".java")]
keep = set(files)
out = tempfile.mkdtemp()
while True:
    with open(os.path.join(out, "args"), "w") as a:
        a.write("\n".join(sorted(keep) + gen))
    r = subprocess.run(["javac", "-J-Xmx6g", "-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "17",
                        "-Xmaxerrs", "1000000", "-implicit:none", "-d", os.path.join(out, "c"), "-cp", cp,
                        "@" + os.path.join(out, "args")], capture_output=True, text=True)
    bad = {m for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    bad = {os.path.normpath(b) for b in bad} & keep
    print(f"{len(keep)} files, {len(bad)} with errors", file=sys.stderr)
    if r.returncode == 0 or not bad:
        if r.returncode != 0:
            sys.exit("javac failed without naming a source file:\n" + r.stderr[-2000:])
        break
    keep -= bad

excluded = {files[f] for f in files if f not in keep}
built = {files[f] for f in keep}
dirs = set()
for e in excluded:
    parts = e.split("/")[:-1]
    for i in range(1, len(parts) + 1):
        dirs.add("/".join(parts[:i]))
full = {d for d in dirs if not any(b.startswith(d + "/") for b in built)}
patterns = set()
for e in excluded:
    parts = e.split("/")[:-1]
    top = next(("/".join(parts[:i]) for i in range(1, len(parts) + 1) if "/".join(parts[:i]) in full), None)
    patterns.add(top + "/**" if top else e)
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{p.replace('$', '?')}</exclude>\n" for p in sorted(patterns))  # Maven reads $$ as $
pom = re.sub(r"(<!-- BEGIN excluded[^\n]*\n\s*<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + body.rstrip("\n") + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(built)} files build, {len(excluded)} excluded in {len(patterns)} patterns", file=sys.stderr)
