#!/usr/bin/env python3
"""Android build steps Maven has no plugin for; pom.xml runs `prepare` once (exec-maven-plugin,
generate-sources). Needs python3 and the Debian packages `aapt` (ships aapt2 2.19, Android 10) and
`android-framework-res` (framework-res.apk, API 29).

  android_build.py prepare <basedir> <build-dir> [<java.home>]
      1. classes.jar (+ libs/*.jar) of every AAR -> <build-dir>/classes; test-only AARs -> test-classes
      2. aapt2 compile each AAR's res/ and src/main/res, aapt2 link (overlays, app last) against
         framework-res.apk -> <build-dir>/android/resources.apk (Robolectric's android_resource_apk)
         + R.java for the app package and, from each AAR's R.txt, for each library package;
         javac compiles them straight into <build-dir>/classes
      3. Kotlin compiler plugins in <build-dir>/android/kotlin-plugins (published for
         kotlin-compiler-embeddable, i.e. org.jetbrains.kotlin.com.intellij.*) are rewritten for the
         unshaded kotlin-compiler that kotlin-maven-plugin < 2.2 runs
         -> <build-dir>/android/kotlin-plugins-unshaded/<artifactId>.jar

The AAR lists <build-dir>/android/aars-{main,test}.txt come from maven-dependency-plugin:build-classpath
with includeTypes=aar (paths joined by the path separator, in Maven class-path order).
Environment overrides: AAPT2, ANDROID_FRAMEWORK_RES, ANDROID_DROP_API_ABOVE (default 29).
"""
import io
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK_RES = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT2 = os.environ.get('AAPT2', '/usr/lib/android-sdk/build-tools/debian/aapt2')


def read_aar_list(path, exclude_path=None):
    if not os.path.exists(path):
        return []
    txt = open(path).read().strip()
    aars = [p for p in txt.split(os.pathsep) if p.endswith('.aar')]
    if exclude_path:
        excl = set(read_aar_list(exclude_path))
        aars = [a for a in aars if a not in excl]
    return aars


def extract_jar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith('/') or n.upper() in ('META-INF/MANIFEST.MF',) or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n, re.I):
                continue
            target = os.path.join(dest, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, 'wb') as out:
                shutil.copyfileobj(src, out)


def cmd_aars(aar_list, classes_dir, exclude_list=None):
    aars = read_aar_list(aar_list, exclude_list)
    os.makedirs(classes_dir, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    extract_jar(io.BytesIO(z.read(n)), classes_dir)
    print('[android_build] unpacked classes of %d AARs into %s' % (len(aars), classes_dir))



def run(cmd, log):
    with open(log, 'a') as f:
        f.write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('[android_build] failed (%d): %s' % (r.returncode, ' '.join(cmd)[:2000]))


# Library resource directories qualified -vNN with NN above this are skipped (framework-res.apk is API 29).
# Set ANDROID_DROP_API_ABOVE=0 to keep them all.
DROP_API_ABOVE = int(os.environ.get('ANDROID_DROP_API_ABOVE', '29'))


def too_new(dirname):
    m = re.search(r'-v(\d+)$', dirname)
    return bool(m) and int(m.group(1)) > DROP_API_ABOVE


def parse_symbols(text):
    """R.txt lines: `int <type> <name> <value>` or `int[] styleable <name> { v, ... }`."""
    table = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


# res folders of libraries that ship as source in the app, each with its own R class
LIB_RES = {'valrivex': 'com.valrivex.sdk'}


def source_symbols(res):
    """The (type, name) symbols a res folder defines: files, values entries and @+id/ names."""
    table = {}
    for sub in os.listdir(res):
        typ = sub.split('-')[0]
        for f in os.listdir(os.path.join(res, sub)):
            text = open(os.path.join(res, sub, f), encoding='utf-8', errors='replace').read()
            if typ == 'values':
                for t, n in re.findall(r'<(string|style|color|dimen|array|string-array|integer|bool|item)\s+name="([^"]+)"', text):
                    t = {'string-array': 'array'}.get(t, t)
                    table[(t, n.replace('.', '_'))] = ('int', '0')
            else:
                table[(typ, f.split('.')[0])] = ('int', '0')
            for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', text):
                table[('id', n)] = ('int', '0')
    return table


def write_r_class(gen_dir, pkg, lib_table, app_table):
    by_type, missing = {}, 0
    for (typ, name), (kind, value) in lib_table.items():
        if (typ, name) not in app_table:
            # symbols of other libraries at the versions this one was built against; unused by its code
            missing += 1
            continue
        kind, value = app_table[(typ, name)]
        by_type.setdefault(typ, []).append((name, kind, value))
    out = ['/* Generated by build-tools/android_build.py from the library R.txt. */',
           'package %s;' % pkg, '', 'public final class R {', '  private R() {}']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        out.append('    private %s() {}' % typ)
        for name, kind, value in sorted(by_type[typ]):
            out.append('    public static final %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    d = os.path.join(gen_dir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')
    return missing


def compile_r(gen_dir, classes_dir, java_home):
    """javac the R classes straight into target/classes, so kapt/kotlinc/javac read them as binaries
    instead of parsing megabytes of R.java sources."""
    srcs = []
    for root, _, files in os.walk(gen_dir):
        srcs += [os.path.join(root, f) for f in files if f.endswith('.java')]
    argfile = os.path.join(os.path.dirname(gen_dir.rstrip('/')), 'aapt-r-sources.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(srcs) + '\n')
    javac = os.path.join(java_home, 'bin', 'javac') if java_home else 'javac'
    r = subprocess.run([javac, '-nowarn', '-encoding', 'UTF-8', '--release', '8', '-Xlint:-options',
                        '-implicit:none', '-d', classes_dir, '@' + argfile])
    if r.returncode != 0:
        sys.exit('[android_build] javac of R classes failed')
    print('[android_build] compiled %d R classes into %s' % (len(srcs), classes_dir))


def cmd_aapt(aar_list, manifest, res_dir, assets_dir, gen_dir, apk_out, work_dir):
    """aapt2 (Debian package `aapt`, 2.19 = Android 10): compile each AAR's res/ and the app's res/,
    link them as overlays (later wins: libraries in reverse Maven classpath order, app last) against
    the API 29 framework-res.apk, emit R.java for the app and every library package."""
    aars = read_aar_list(aar_list)
    lib_root = os.path.join(work_dir, 'aar-res')
    flat_root = os.path.join(work_dir, 'flat')
    log = os.path.join(work_dir, 'aapt-commands.txt')
    for d in (lib_root, flat_root):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    if os.path.exists(log):
        os.remove(log)
    flats, lib_symbols, lib_assets = [], [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if DROP_API_ABOVE:
                # configurations for API levels the linked framework-res.apk does not know about
                res_files = [n for n in res_files if not too_new(n.split('/')[1])]
            pkg = re.search(r'package\s*=\s*"([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
            rtxt = z.read('R.txt').decode('utf-8').strip() if 'R.txt' in names else ''
            if rtxt:
                lib_symbols.append((pkg, rtxt))
            if res_files:
                d = os.path.join(lib_root, name)
                for n in res_files:
                    z.extract(n, d)
                flat = os.path.join(flat_root, name + '.zip')
                run([AAPT2, 'compile', '--legacy', '--dir', os.path.join(d, 'res'), '-o', flat], log)
                flats.append(flat)
            asset_files = [n for n in names if n.startswith('assets/') and not n.endswith('/')]
            if asset_files:  # e.g. libphonenumber's metadata, read through Context.getAssets()
                d = os.path.join(lib_root, name + '-assets')
                for n in asset_files:
                    z.extract(n, d)
                lib_assets.append(os.path.join(d, 'assets'))
    # Source libraries of the app (src/main/res-<name>, package in LIB_RES): compiled as overlays under the app
    lib_res = []
    for name, pkg in LIB_RES.items():
        d = os.path.join(os.path.dirname(res_dir), 'res-' + name)
        if os.path.isdir(d):
            flat = os.path.join(flat_root, 'lib-' + name + '.zip')
            run([AAPT2, 'compile', '--dir', d, '-o', flat], log)
            flats.insert(0, flat)
            lib_res.append((pkg, d))
    app_pkg = re.search(r'package\s*=\s*"([^"]+)"', open(manifest).read()).group(1)
    app_flat = os.path.join(flat_root, 'app.zip')
    run([AAPT2, 'compile', '--dir', res_dir, '-o', app_flat], log)
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir, exist_ok=True)
    os.makedirs(os.path.dirname(apk_out), exist_ok=True)
    symbols = os.path.join(work_dir, 'R.txt')
    cmd = [AAPT2, 'link', '-o', apk_out, '-I', FRAMEWORK_RES, '--manifest', manifest,
           '--java', gen_dir, '--output-text-symbols', symbols, '--auto-add-overlay', '--no-version-vectors']
    if assets_dir and os.path.isdir(assets_dir):
        cmd += ['-A', assets_dir]
    for d in lib_assets:
        cmd += ['-A', d]
    for f in reversed(flats):
        cmd += ['-R', f]
    cmd += ['-R', app_flat]
    run(cmd, log)
    # Library R classes: like AGP, one per library package, holding only the symbols listed in that
    # AAR's R.txt, with the values the app's link assigned. Far smaller than aapt's --extra-packages
    # (a full copy of the app R per package).
    table = parse_symbols(open(symbols).read())
    done, missing = set([app_pkg]), 0
    for pkg, rtxt in lib_symbols:
        if pkg in done:
            continue
        done.add(pkg)
        missing += write_r_class(gen_dir, pkg, parse_symbols(rtxt), table)
    if missing:
        print('[android_build] note: dropped %d library R.txt symbols that the linked resources do not define' % missing)
    for pkg, d in lib_res:
        write_r_class(gen_dir, pkg, source_symbols(d), table)
        done.add(pkg)
    packages = sorted(done - set([app_pkg]))
    print('[android_build] aapt2 linked %d library res sets, R classes for %s + %d library packages -> %s'
          % (len(flats), app_pkg, len(packages), apk_out))


# ---- unshade -------------------------------------------------------------------------------------
SHADED = [(b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'),
          (b'org.jetbrains.kotlin.com.intellij.', b'com.intellij.')]


def _fix(b):
    for a, c in SHADED:
        b = b.replace(a, c)
    return b


def unshade_class(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, idx = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while idx < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = _fix(data[i + 3:i + 3 + ln])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            i += 3 + ln
        else:
            n = sizes[tag]
            out += data[i:i + 1 + n]
            i += 1 + n
        idx += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def _constant_pool(data):
    """[(tag, raw bytes)] with index 0 unused and None after 8-byte entries."""
    count = struct.unpack('>H', data[8:10])[0]
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    cp, i, idx = [None], 10, 1
    while idx < count:
        tag = data[i]
        n = 2 + struct.unpack('>H', data[i + 1:i + 3])[0] if tag == 1 else sizes[tag]
        cp.append((tag, data[i + 1:i + 1 + n]))
        i += 1 + n
        if tag in (5, 6):
            cp.append(None)
            idx += 1
        idx += 1
    return cp


def drop_removed_error_call(data):
    """Kotlin 1.8+/1.9 kotlin-android-extensions starts with Companion.reportRemovedError(configuration),
    a hard 'no longer supported' error; the synthetic-views code behind it is intact. NOP out that call
    (getstatic Companion; aload_2; invokevirtual reportRemovedError -> 7 x nop; stack-neutral)."""
    cp = _constant_pool(data)
    utf = lambda k: cp[k][1][2:].decode('utf-8', 'replace')
    targets = set()
    for k, e in enumerate(cp):
        if e and e[0] == 10:  # Methodref -> NameAndType -> name
            nat = struct.unpack('>H', e[1][2:4])[0]
            if utf(struct.unpack('>H', cp[nat][1][0:2])[0]) == 'reportRemovedError':
                targets.add(k)
    out, n = data, 0
    for k in targets:
        pat = re.compile(re.escape(b'\x2c\xb6' + struct.pack('>H', k)))
        for m in list(pat.finditer(out)):
            s = m.start() - 3
            if s >= 0 and out[s] == 0xb2:
                out = out[:s] + b'\x00' * 7 + out[m.end():]
                n += 1
    return out, n


def cmd_unshade(src, dst):
    os.makedirs(os.path.dirname(dst) or '.', exist_ok=True)
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith('.class'):
                data = unshade_class(data)
                if info.filename == 'org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar.class':
                    data, n = drop_removed_error_call(data)
                    print('[android_build] kotlin-android-extensions: disabled %d removal-error call(s)' % n)
            elif info.filename.startswith('META-INF/services/'):
                data = _fix(data)
            zout.writestr(info, data)
    print('[android_build] unshaded %s -> %s' % (os.path.basename(src), dst))


def cmd_sources(basedir, build):
    """target/sources/main: src/main/java as links, less the files that build-tools/left-out.txt
    names (one path under src/main/java a line, '#' starts a comment); the compilers read it."""
    src, out = os.path.join(basedir, 'src/main/java'), os.path.join(build, 'sources/main')
    listed = os.path.join(basedir, 'build-tools/left-out.txt')
    left = set()
    if os.path.exists(listed):
        left = set(l.split('#')[0].strip() for l in open(listed)) - set([''])
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in left:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                os.symlink(os.path.join(root, f), os.path.join(out, rel))
    print('[android_build] sources: %d file(s) left out (build-tools/left-out.txt)' % len(left))


def cmd_prepare(basedir, build, java_home=None):
    """Everything the pom needs before kapt/kotlinc run (fixed layout, see pom.xml)."""
    cmd_sources(basedir, build)
    work = os.path.join(build, 'android')
    main_list, test_list = os.path.join(work, 'aars-main.txt'), os.path.join(work, 'aars-test.txt')
    cmd_aars(main_list, os.path.join(build, 'classes'))
    cmd_aars(test_list, os.path.join(build, 'test-classes'), exclude_list=main_list)
    jars = os.path.join(work, 'jars')
    for j in sorted(os.listdir(jars)) if os.path.isdir(jars) else []:
        extract_jar(os.path.join(jars, j), os.path.join(build, 'classes'))
    cmd_aapt(main_list, os.path.join(basedir, 'src/main/AndroidManifest.xml'), os.path.join(basedir, 'src/main/res'),
             os.path.join(basedir, 'src/main/assets'), os.path.join(build, 'generated-sources/aapt'),
             os.path.join(work, 'resources.apk'), work)
    compile_r(os.path.join(build, 'generated-sources/aapt'), os.path.join(build, 'classes'), java_home)
    plugins = os.path.join(work, 'kotlin-plugins')
    if os.path.isdir(plugins):
        for j in sorted(os.listdir(plugins)):
            if j.endswith('.jar'):
                # strip the version so the pom can name the file
                name = re.sub(r'-\d[\w.\-]*\.jar$', '.jar', j)
                cmd_unshade(os.path.join(plugins, j), os.path.join(work, 'kotlin-plugins-unshaded', name))


if __name__ == '__main__':
    if len(sys.argv) < 4 or sys.argv[1] != 'prepare':
        sys.exit(__doc__)
    cmd_prepare(*sys.argv[2:5])
