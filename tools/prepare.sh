#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar/ and target/aar-test/:
#  1. target/included-src = src/main/java less the files named in bringup-list.txt;
#  2. each AAR's classes.jar (and libs/*.jar) unpacked, and target/classes (target/test-classes)
#     made to hold just those classes (the tests' own AARs too), so that kotlinc, javac and the
#     tests see them;
#  3. R.java from src/main/res and the AARs' res/ by Debian's aapt, the packaged resources
#     (target/resources.ap_) that Robolectric reads through test_config.properties, and the
#     layouts' view-binding classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
mkdir -p $T/included-src
{ grep -v '^\s*\(#\|$\)' bringup-list.txt || true; } | sed 's|^src/main/java/|/|' > $T/bringup-excludes.txt
rsync -a --delete --delete-excluded --exclude-from=$T/bringup-excludes.txt \
    src/main/java/ $T/included-src/

# 2. AARs unpacked to target/aar-x/NAME/, their classes to the class path
unpack() { # aar, classes dir
  local dir=$T/aar-x/$(basename "$1" .aar)
  if [ ! -f "$dir/.done-$(basename "$2")" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qqo "$1" -x 'jni/*' -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
        'META-INF/versions/*' -d "$2"
    done
    touch "$dir/.done-$(basename "$2")"
  fi
}
mkdir -p $T/aar-classes $T/aar-test-classes
for aar in $T/aar/*.aar; do unpack "$aar" $T/aar-classes; done
for aar in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$aar")" ] || unpack "$aar" $T/aar-test-classes
done
# the class directories start from the libraries' classes alone, so no class of a source that
# left the build stays behind
rsync -a --delete $T/aar-classes/ $T/classes/
rsync -a --delete $T/aar-test-classes/ $T/test-classes/

# 3. resources: the AARs' res/ as overlays, with attributes that the API 29 framework lacks dropped
RES=$T/aar-res; rm -rf $RES; mkdir -p $RES
packages=(); res_args=()
for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$RES/$(basename "$dir")"
    res_args+=(-S "$RES/$(basename "$dir")")
  fi
done
# what Debian's aapt (and its API 29 framework) can't read: macros (replaced by their values),
# <id/> tags, ids used before they are declared, formats given again for android: attributes, attributes and folders newer than API 29
python3 - $RES <<'PY'
import pathlib, re, shutil, sys
for d in pathlib.Path(sys.argv[1]).glob('*/*'):
    m = re.search(r'-v(\d+)$', d.name)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(errors='replace')):
        macros[m.group(1)] = m.group(2).strip()
def expand(v):
    for _ in range(5):
        v = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return v
for f in files:
    t = old = f.read_text(errors='replace')
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = expand(t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    # androidx.core's classes read ColorStateListItem_android_lStar: a local attr under that field
    # name, which no XML sets, keeps the field and makes it read as absent
    t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
    for name in re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', t):  # a fraction as a dimen
        t = re.sub(rf'<dimen name="{name}">([\d.]+%)</dimen>', rf'<fraction name="{name}">\1</fraction>', t)
        t = t.replace(f'@dimen/{name}<', f'@fraction/{name}<')
    if f.parent.name.startswith('layout'):  # ids used before the line that declares them
        t = t.replace('"@id/', '"@+id/')
    if t != old:
        f.write_text(t)
PY
mkdir -p $T/generated-r
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.drabetia.prod' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} $([ -d src/main/assets ] && echo -A src/main/assets) \
  -I $FRAMEWORK -J $T/generated-r -F $T/resources.ap_

# the layouts' view bindings, as Android's build makes them
rm -rf $T/generated-bindings
python3 tools/viewbinding.py src/main/res $T/generated-bindings

# Robolectric reads the packaged resources and the manifest from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.drabetia.prod
PROPS

# the native libraries' stand-in (stubs/native), under each name the app loads
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
for lib in appsFlyerWrapper analytics-collection payments storage; do
  gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" stubs/native/no-key.c -o $T/native/lib$lib.so
done
