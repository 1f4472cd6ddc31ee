#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path
(target/classes), compiles the app's and the libraries' resources with Debian's aapt (R.java for the app
and every library package, and the resource apk), and writes the test config that Robolectric reads.

aapt v1 cannot read some newer resource syntax of the libraries; a copy of each library's res/ gets
mechanical patches first (see patch_values / patch_tree)."""
import fcntl, glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
out = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else target
gen = os.path.join(out, 'generated-sources', 'r')
res_copies = os.path.join(out, 'aar-res')
framework = '/usr/share/android-framework-res/framework-res.apk'


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%?)</dimen>',
                  lambda m: '<item name="%s" type="dimen"%s>%s</item>' % (
                      m.group(1), '' if m.group(2).endswith('%') else ' format="float"', m.group(2)), text)
    return text


def patch_tree(res):
    for d in glob.glob(os.path.join(res, '*-v31')) + glob.glob(os.path.join(res, '*-v33')) + glob.glob(os.path.join(res, '*-v34')):
        shutil.rmtree(d)
    macros = {}
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for f in files:
        with open(f, encoding='utf-8') as h:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', h.read()):
                macros[name] = value.strip()
    for f in files:
        with open(f, encoding='utf-8') as h:
            text = h.read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(5):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = patch_values(new)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(f, 'w', encoding='utf-8') as h:
                h.write(new)


def main():
    os.makedirs(classes, exist_ok=True)
    shutil.rmtree(res_copies, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages, res_dirs = [], []
    unpacked = os.path.join(target, 'aar.done')
    lock = open(os.path.join(target, 'aar.lock'), 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)  # one unpacking at a time
    if not os.path.exists(unpacked):
        shutil.rmtree(aars, ignore_errors=True)
        with open(os.path.join(target, 'aars.txt')) as h:
            for path in re.findall(r'(/\S+\.aar)', h.read()):
                with zipfile.ZipFile(path) as z:
                    z.extractall(os.path.join(aars, os.path.basename(path)[:-4]))
    for lib in sorted(glob.glob(os.path.join(aars, '*'))):
        for jar in [os.path.join(lib, 'classes.jar')] + glob.glob(os.path.join(lib, 'libs', '*.jar')):
            if os.path.isfile(jar) and not os.path.exists(unpacked):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        res = os.path.join(lib, 'res')
        if not glob.glob(os.path.join(res, '*', '*')):
            continue
        with open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8') as h:
            package = re.search(r'package="([^"]+)"', h.read()).group(1)
        copy = os.path.join(res_copies, os.path.basename(lib))
        shutil.copytree(res, copy)
        patch_tree(copy)
        packages.append(package)
        res_dirs.append(copy)
    open(unpacked, 'w').close()
    lock.close()
    main_dir = os.path.join(base, 'src', 'main')
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(main_dir, 'AndroidManifest.xml'), '-I', framework, '-J', gen, '-F', apk,
           '-S', os.path.join(main_dir, 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(main_dir, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, 'com', 'elrirel', 'Manifest.java'))  # the app's own Manifest class is in src
    if out != target:
        return
    config = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as h:
        h.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=com.elrirel\n' % (apk, os.path.join(main_dir, 'AndroidManifest.xml'), assets))


main()
