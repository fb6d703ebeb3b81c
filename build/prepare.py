#!/usr/bin/env python3
"""Build step run by Maven in `initialize` (see pom.xml):

1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar into target/classes (the first entry of every class path), its res/ and manifest
   into target/aar/<name>/;
2. copies src/main/java, less the files named in left-out.txt, to target/included-sources;
3. runs Debian's aapt over src/main/res and the AARs' resources against the framework's
   framework-res.apk: it writes R.java for the app's own R packages and every AAR package,
   compiled here into target/classes, and the resource table target/resources.ap_;
4. writes com/android/tools/test_config.properties, which points Robolectric at that table;
5. makes target/stub-host.p12, the TLS key and self-signed certificate of the recommend service's
   local replacement (stubs/imageservice), which the test JVM trusts (surefire's argLine).
This aapt always gives attr the type id 0x7f01, while the code writes attrs as 0x7f04... and anims
as 0x7f01...: aapt gets the public ids with those two type ids swapped, and its output is swapped
back (build/typeswap.py).
"""
import glob, hashlib, json, os, re, shutil, subprocess, sys, zipfile

from typeswap import Swap

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
CLASSES = os.path.join(T, "classes")
AAR_DIR = os.path.join(T, "aars")
UNPACKED = os.path.join(T, "aar")
SOURCES = os.path.join(ROOT, "src", "main", "java")
INCLUDED = os.path.join(T, "included-sources")
R_SRC = os.path.join(T, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APK = os.path.join(T, "resources.ap_")
RES_COPY = os.path.join(T, "res")
SWAP = Swap(0x01, 0x04)
R_KINDS = "anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|plurals|raw|string|style|styleable|xml"


def unpack_aars():
    """Returns {aar name: (package, res dir or None)}."""
    os.makedirs(CLASSES, exist_ok=True)
    modules = set()
    aars = {}
    for name in sorted(os.listdir(AAR_DIR)) if os.path.isdir(AAR_DIR) else []:
        if not name.endswith(".aar"):
            continue
        out = os.path.join(UNPACKED, name[:-4])
        stamp = os.path.join(out, ".done")
        listing = os.path.join(out, ".classes")
        if not os.path.exists(stamp) or not os.path.exists(listing):
            extracted = []
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(os.path.join(AAR_DIR, name)) as aar:
                for entry in aar.namelist():
                    if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                        aar.extract(entry, out)
                    elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with aar.open(entry) as jar_data:
                            jar_path = os.path.join(out, os.path.basename(entry))
                            with open(jar_path, "wb") as f:
                                f.write(jar_data.read())
                        with zipfile.ZipFile(jar_path) as jar:
                            for item in jar.namelist():
                                if item.endswith("/"):
                                    continue
                                target = item
                                if item.startswith("META-INF/") and item.endswith(".kotlin_module"):
                                    # two AARs can ship the same module file name: keep both
                                    target = item[:-len(".kotlin_module")] + "_" + name[:-4] + ".kotlin_module"
                                elif item.startswith("META-INF/") and not item.startswith("META-INF/services/"):
                                    continue
                                dest = os.path.join(CLASSES, target)
                                extracted.append(target)
                                os.makedirs(os.path.dirname(dest), exist_ok=True)
                                with jar.open(item) as src, open(dest, "wb") as f:
                                    f.write(src.read())
            open(listing, "w").write("\n".join(extracted))
            open(stamp, "w").close()
        manifest = os.path.join(out, "AndroidManifest.xml")
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m and m.group(1)
        res = os.path.join(out, "res")
        aars[name[:-4]] = (package, res if os.path.isdir(res) and os.listdir(res) else None)
    return aars


def remove_stale_classes(aars):
    """The app's classes from earlier builds go, so that a file left out is not served by a stale
    class: target/classes keeps only the libraries' classes and the R classes."""
    keep = set()
    for name in aars:
        keep.update(open(os.path.join(UNPACKED, name, ".classes")).read().split("\n"))
    for d, _, files in os.walk(CLASSES):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), CLASSES)
            if f.endswith(".class") and rel not in keep and not re.match(r"R(\$\w+)?\.class$", f):
                os.remove(os.path.join(d, f))


def left_out():
    path = os.path.join(ROOT, "left-out.txt")
    if not os.path.exists(path):
        return set()
    return {l.strip() for l in open(path, encoding="utf-8") if l.strip() and not l.startswith("#")}


def copy_sources():
    skip = left_out()
    wanted = set()
    for d, _, files in os.walk(SOURCES):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, ROOT)
            if rel in skip or not f.endswith((".kt", ".java")):
                continue
            dst = os.path.join(INCLUDED, os.path.relpath(src, SOURCES))
            wanted.add(dst)
            if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for d, _, files in os.walk(INCLUDED):
        for f in files:
            p = os.path.join(d, f)
            if p not in wanted:
                os.remove(p)


def code_r_packages():
    """The packages whose R the code reads: imported ones and those of files that use a bare R."""
    packages = set()
    bare = re.compile(r"(^|[^.\w])R\.(" + R_KINDS + r")\b", re.M)
    qualified = re.compile(r"\b((?:[a-z]\w*\.)+)R\.(?:" + R_KINDS + r")\b")
    for d, _, files in os.walk(SOURCES):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            text = open(os.path.join(d, f), encoding="utf-8", errors="replace").read()
            imports = re.findall(r"^import ([\w.]+)\.R;?\s*$", text, re.M)
            packages.update(imports)
            packages.update(p[:-1] for p in qualified.findall(text))
            if not imports and bare.search(text):
                m = re.search(r"^package ([\w.]+)", text, re.M)
                if m:
                    packages.add(m.group(1))
    packages.discard("android")
    return packages


def patched_res(aars):
    """The AARs' res folders, their unpacked copies put in a form this aapt reads: no folders for
    API 30 and up, macros inlined, `<id>` as `<item type="id">`, ids that layouts name before they
    declare them declared there, a framework attribute in a styleable without a format and once, none newer than this framework."""
    dirs = [res for _, (_, res) in sorted(aars.items()) if res]
    for top in dirs:
        for sub in os.listdir(top):
            # resources for API 30 and up name framework resources that this framework lacks
            if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in sub.split("-")[1:]):
                shutil.rmtree(os.path.join(top, sub))
    files = [os.path.join(d, f) for top in dirs for d, _, fs in os.walk(top) for f in fs if f.endswith(".xml")]
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    framework_attrs = set(re.findall(r"android:attr/(\w+)", dump))

    def newer(m):
        return m.group(0) if m.group(1) in framework_attrs else ""
    dropped_file = os.path.join(UNPACKED, "dropped-styleable-attrs.json")
    dropped = {k: set(v) for k, v in json.load(open(dropped_file)).items()} if os.path.exists(dropped_file) else {}
    macros = {}
    for f in files:
        if "/values" in f:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()
    for f in files:
        text = original = open(f, encoding="utf-8").read()
        if macros and "@macro/" in text:
            for _ in range(5):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        # attributes newer than this framework (android:lStar ...) are dropped; a styleable keeps
        # them in R (fix_styleables)
        for name, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text, re.S):
            for attr in re.findall(r'<attr name="android:(\w+)"', body):
                if attr not in framework_attrs:
                    dropped.setdefault(name, set()).add(attr)
        text = re.sub(r'\s+android:(\w+)="[^"]*"', newer, text)
        text = re.sub(r'<item name="android:(\w+)">[^<]*</item>', newer, text)
        text = re.sub(r'<attr name="android:(\w+)"\s*/>', newer, text)
        if "/layout" in f:
            text = re.sub(r'"@id/', '"@+id/', text)
        if "/values" in f:
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", _dedupe_styleable, text, flags=re.S)
        if text != original:
            open(f, "w", encoding="utf-8").write(text)
    json.dump({k: sorted(v) for k, v in dropped.items()}, open(dropped_file, "w"))
    return dirs


def fix_styleables(r_java):
    """Puts the framework attributes that this aapt does not know back into the styleables of R,
    with their ids from the android-all jar that the app runs on, in id order."""
    dropped = json.load(open(os.path.join(UNPACKED, "dropped-styleable-attrs.json")))
    ids = framework_attr_ids() if dropped else {}
    for name, attrs in dropped.items():
        array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % re.escape(name), r_java)
        if not array:
            continue
        field = re.compile(r"\s*public static final int (%s_\w+) = (\d+);" % re.escape(name))
        fields = {int(i): f for f, i in field.findall(r_java)}
        values = [v.strip() for v in array.group(1).split(",") if v.strip()]
        items = [(int(v, 16), fields.get(i)) for i, v in enumerate(values)]
        items += [(ids[a], "%s_android_%s" % (name, a)) for a in attrs if a in ids]
        items.sort()
        r_java = field.sub("", r_java)
        declared = "".join("        public static final int %s = %d;\n" % (f, i) for i, (_, f) in enumerate(items) if f)
        r_java = r_java.replace(array.group(0), declared + "        public static final int[] %s = {%s};"
                                % (name, ", ".join("0x%08x" % v for v, _ in items)))
    return r_java


def framework_attr_ids():
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar"))[0]
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
    return {n: int(v) for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", out)}


def _dedupe_styleable(match):
    seen = set()

    def once(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return attr.group(0)
    return re.sub(r"<attr name=\"[^\"]+\"\s*/>|<attr name=\"[^\"]+\"[^/>]*>.*?</attr>", once, match.group(0), flags=re.S)


def run_aapt(packages, res_dirs):
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    extra = sorted(p for p in packages if p != app_package)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", R_SRC, "-F", APK,
           "--extra-packages", ":".join(extra)]
    if os.path.isdir(RES):
        shutil.rmtree(RES_COPY, ignore_errors=True)
        shutil.copytree(RES, RES_COPY)
        for d, _, files in os.walk(RES_COPY):
            for f in files:
                path = os.path.join(d, f)
                text = open(path, encoding="utf-8").read() if "/values" in d else ""
                if "<public " in text:
                    open(path, "w", encoding="utf-8").write(SWAP.text(text))
        cmd += ["-S", RES_COPY]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stderr)
        sys.exit("aapt failed")
    SWAP.apk(APK)
    for d, _, files in os.walk(R_SRC):
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding="utf-8").read()
            open(path, "w", encoding="utf-8").write(fix_styleables(SWAP.text(text)))


def compile_r():
    files = [os.path.join(d, f) for d, _, fs in os.walk(R_SRC) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", CLASSES] + files, check=True)


def inputs_hash(packages, res_dirs):
    h = hashlib.sha1()
    h.update(repr(sorted(packages)).encode())
    for top in [RES, ASSETS, MANIFEST] + res_dirs:
        if os.path.isfile(top):
            h.update(open(top, "rb").read())
        for d, _, files in sorted(os.walk(top)):
            for f in sorted(files):
                p = os.path.join(d, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def write_test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % APK)
        if os.path.isdir(ASSETS):
            f.write("android_merged_assets=%s\n" % ASSETS)


def make_stub_keystore():
    store = os.path.join(T, "stub-host.p12")
    if os.path.exists(store):
        return
    java_home = os.environ.get("JAVA_HOME")
    keytool = os.path.join(java_home, "bin", "keytool") if java_home else shutil.which("keytool")
    subprocess.check_call([keytool, "-genkeypair", "-alias", "host", "-keyalg", "EC", "-groupname", "secp256r1",
                           "-validity", "3650", "-dname", "CN=jp.pinlocal.com", "-ext", "SAN=dns:jp.pinlocal.com",
                           "-keystore", store, "-storetype", "PKCS12", "-storepass", "changeit"])


def main():
    aars = unpack_aars()
    remove_stale_classes(aars)
    copy_sources()
    packages = code_r_packages() | {p for p, res in aars.values() if p}
    res_dirs = patched_res(aars)
    stamp = os.path.join(T, "resources.hash")
    digest = inputs_hash(packages, res_dirs)
    if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(APK)):
        run_aapt(packages, res_dirs)
        compile_r()
        open(stamp, "w").write(digest)
    write_test_config()
    make_stub_keystore()


if __name__ == "__main__":
    main()
