#!/usr/bin/env python3
"""Recomputes build/not-yet-built.txt: compiles src/main/java (Kotlin, then Java) and leaves out
each file that fails, again and again, until what is left compiles. Files listed in
build/never-built.txt (if any) are always left out. Needs a prior
`mvn -B -q package -DskipTests -pl build/android-libs,stubs/libs -am` and the aapt step
(run here). Usage: build/scripts/find-not-yet-built.py [--keep] [-v]  (--keep: start from the
current list; -v: print the errors)."""
import glob, os, re, shutil, subprocess, sys, tempfile

root = os.path.abspath(os.path.join(os.path.dirname(__file__), "..", ".."))
src = os.path.join(root, "src/main/java")
m2 = os.path.expanduser("~/.m2/repository")
work = os.path.join(root, "app/target/fixpoint")
os.makedirs(work, exist_ok=True)

def run(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)

subprocess.run(["bash", f"{root}/build/scripts/aapt-package.sh", root, f"{root}/app/target",
                f"{root}/build/android-libs/target/aar-files"], check=True)
cpfile = os.path.join(work, "libs-cp.txt")
run(["mvn", "-B", "-q", "-f", f"{root}/build/android-libs/pom.xml", "dependency:build-classpath",
     f"-Dmdep.outputFile={cpfile}"], check=True)
android_all = glob.glob(f"{m2}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-*.jar")[0]
cp = ":".join([f"{root}/build/android-libs/target/classes", f"{root}/stubs/libs/target/classes",
               open(cpfile).read().strip(), android_all])
kotlinc_cp = ":".join(glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/1.7.22/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-stdlib/1.7.22/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-script-runtime/1.7.22/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/1.7.22/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/intellij/deps/trove4j/*/*.jar") +
                      glob.glob(f"{m2}/org/jetbrains/annotations/13.0/*.jar"))
plugin = glob.glob(f"{m2}/org/jetbrains/kotlin/kotlin-android-extensions/1.7.22/*.jar")[0]
rsrc = f"{root}/app/target/generated-sources/r"

listfile = os.path.join(root, "build/not-yet-built.txt")
allfiles = sorted(os.path.relpath(p, src) for p in glob.glob(f"{src}/**/*.*", recursive=True)
                  if p.endswith((".java", ".kt")))
never = set()
if os.path.exists(os.path.join(root, "build/never-built.txt")):
    never = {l.strip() for l in open(os.path.join(root, "build/never-built.txt")) if l.strip() and not l.startswith("#")}
out = set(never)
if "--keep" in sys.argv:
    out |= {l.strip() for l in open(listfile) if l.strip()}
bycls = {}
for f in allfiles:
    bycls[f[:-len(os.path.splitext(f)[1])].replace("/", ".")] = f

def stage():
    st = os.path.join(work, "src")
    shutil.rmtree(st, ignore_errors=True)
    for f in allfiles:
        if f in out: continue
        d = os.path.join(st, f); os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy(os.path.join(src, f), d)
    return st

def rel(path, st):
    path = os.path.abspath(os.path.join(work, path)) if not os.path.isabs(path) else path
    return os.path.relpath(path, st) if path.startswith(st) else None

verbose = "-v" in sys.argv
it = 0
while True:
    it += 1
    st = stage()
    kout = os.path.join(work, "kout"); shutil.rmtree(kout, ignore_errors=True)
    r = run(["java", "-Xmx3g", "-cp", kotlinc_cp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
             "-no-stdlib", "-no-reflect", "-nowarn", "-Xskip-metadata-version-check",
             "-Xnullability-annotations=@android.annotation:ignore", "-jvm-target", "1.8",
             "-classpath", cp, "-d", kout, f"-Xplugin={plugin}",
             "-P", "plugin:org.jetbrains.kotlin.android:package=co.tallato",
             "-P", f"plugin:org.jetbrains.kotlin.android:variant=main;{root}/src/main/res",
             "-P", "plugin:org.jetbrains.kotlin.android:experimental=true", st, rsrc], cwd=work)
    bad = set()
    lines = (r.stdout + r.stderr).splitlines()
    for i, l in enumerate(lines):
        m = re.match(r"^(?:e: )?(\S+\.(?:kt|java)):\d+:\d+: error", l) or re.match(r"^e: (\S+\.(?:kt|java)): \(\d+, \d+\)", l)
        if m:
            f = rel(m.group(1), st)
            if f: bad.add(f)
        elif "error:" in l or l.startswith("e: "):
            for cls in re.findall(r"class ([\w.$]+)", " ".join(lines[i:i + 6])):
                f = bycls.get(cls.split("$")[0])
                if f and f not in out: bad.add(f)
    if r.returncode != 0 and not bad:
        print("\n".join(lines[-40:])); sys.exit("kotlinc failed with no file to leave out")
    if bad:
        print(f"[{it}] kotlinc: leaving out {len(bad)}"); out |= bad
        if verbose: print("\n".join(l for l in lines if "error" in l)[:20000])
        continue
    javas = [os.path.join(st, f) for f in allfiles if f.endswith(".java") and f not in out]
    javas += glob.glob(f"{rsrc}/**/*.java", recursive=True)
    jout = os.path.join(work, "jout"); shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    argf = os.path.join(work, "javac-files.txt"); open(argf, "w").write("\n".join(javas))
    r = run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-source", "8", "-target", "8",
             "-Xmaxerrs", "100000", "-d", jout, "-cp", f"{kout}:{cp}", f"@{argf}"], cwd=work)
    for l in (r.stdout + r.stderr).splitlines():
        m = re.match(r"^(\S+\.java):\d+: error", l)
        if m:
            f = rel(m.group(1), st)
            if f: bad.add(f)
    if r.returncode != 0 and not bad:
        print((r.stdout + r.stderr)[-3000:]); sys.exit("javac failed with no file to leave out")
    if bad:
        print(f"[{it}] javac: leaving out {len(bad)}"); out |= bad
        if verbose: print((r.stdout + r.stderr)[:20000])
        continue
    break

listed = sorted((out - never) & set(allfiles))
open(listfile, "w").write("".join(f + "\n" for f in listed))
print(f"compiles: {len(allfiles) - len(out)} of {len(allfiles)}; not yet built: {len(listed)}")
