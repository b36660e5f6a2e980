#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by exec-maven-plugin at generate-sources):
#  1. gives target/classes (target/test-classes) the classes of every AAR (test AAR), fresh each build;
#  2. runs Debian's aapt over the app's res and every AAR's res: R.java for each package and target/resources.ap_;
#  3. copies the source files named in sources.txt into target/generated-sources/app;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Each AAR is unzipped once into aar-unpacked/; its classes.jar and libs/*.jar are unpacked once into
# aar-classes/ (aar-test-classes/ for test AARs). classes/ starts from a fresh copy of those on every
# build, so no class of a source file that has left the list stays behind.
unzip_aars() { # aar-dir classes-dir res-list
  local dir=$1 out=$2 list=$3 fresh=0
  # .done holds the names of the AARs unpacked; another set (one added or left) unpacks afresh.
  [ "$(cat "$out/.done" 2>/dev/null)" = "$(ls "$dir")" ] || { rm -rf "$out"; mkdir -p "$out"; fresh=1; }
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local x="$T/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -f "$x/.done" ]; then
      rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"; touch "$x/.done"
    fi
    # The old support library's AARs (OneSignal 3's) hold older copies of a few classes and of the
    # resources that androidx core ships too (IResultReceiver, fontStyle): androidx's copies stay.
    local keep=o; case "$(basename "$aar")" in support-*) keep=n;; esac
    if [ $fresh = 1 ]; then
      for j in "$x"/classes.jar "$x"/libs/*.jar; do [ -e "$j" ] && unzip -q$keep "$j" -d "$out"; done
    fi
    if [ -n "$list" ] && [ $keep = o ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      local pkg; pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$pkg" ] && echo "$pkg $x/res" >> "$list"
    fi
  done
  rm -f "$out"/module-info.class "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
  ls "$dir" > "$out/.done"
}

# copy-dependencies never deletes: drop copied AARs that the pom no longer names (e.g. mmkv, now a stand-in).
python3 - "$T/aars" "$T/aars-test" <<'PY'
import os, sys, xml.etree.ElementTree as ET
ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
named = {d.findtext('m:artifactId', namespaces=ns) + '-' + d.findtext('m:version', namespaces=ns) + '.aar'
         for d in ET.parse('pom.xml').getroot().findall('m:dependencies/m:dependency', ns)}
for folder in sys.argv[1:]:
    for f in (os.listdir(folder) if os.path.isdir(folder) else []):
        if f.endswith('.aar') and f not in named:
            os.remove(os.path.join(folder, f))
PY

rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
unzip_aars "$T/aars" "$T/aar-classes" "$T/aar-res/list"
unzip_aars "$T/aars-test" "$T/aar-test-classes" ""
rm -rf "$T/classes" "$T/test-classes"
cp -a "$T/aar-classes" "$T/classes"
cp -a "$T/aar-test-classes" "$T/test-classes"

# aapt (Android 10's) can't read a few newer constructs: mend them in the unpacked copies.
RESDIRS=()
PKGS=()
if [ -f "$T/aar-res/list" ]; then
  while read -r pkg res; do
    if [ ! -f "$T/aar-unpacked/.mended-$(echo "$res" | md5sum | cut -c1-8)" ]; then
      python3 build/mend-res.py "$res"
      touch "$T/aar-unpacked/.mended-$(echo "$res" | md5sum | cut -c1-8)"
    fi
    RESDIRS+=(-S "$res"); PKGS+=("$pkg")
  done < <(sort -u "$T/aar-res/list")
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^de\.talvovio\.meincongstar$' | paste -sd: -)

# Assets: the app's own and every AAR's (e.g. ThreeTenABP's time-zone data), merged into one folder.
ADIR="$T/assets-merged"
rm -rf "$ADIR"; mkdir -p "$ADIR"
for a in src/main/assets "$T"/aar-unpacked/*/assets; do
  if [ -d "$a" ]; then cp -rn "$a"/. "$ADIR"/; fi
done

RDIR="$T/generated-sources/r"
rm -rf "$RDIR"; mkdir -p "$RDIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RESDIRS[@]}" \
  -I "$FRAMEWORK" ${EXTRA:+--extra-packages "$EXTRA"} -A "$ADIR" \
  -J "$RDIR" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, whose attribute (API 31) was dropped above.
for r in $(grep -rl 'ColorStateListItem_lStar' "$RDIR" || true); do
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i -E 's#^(\s*)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' "$r"
done

# The compiled sources: exactly those listed in sources.txt.
SDIR="$T/generated-sources/app"
rm -rf "$SDIR"; mkdir -p "$SDIR"
# Copied by package path (src/main/java/ dropped), so that kotlinc finds the listed Java classes.
grep -vE '^\s*(#|$)' sources.txt | sed 's/\s*$//; s#^src/main/java/##' | sort -u | (cd src/main/java && xargs -r -d '\n' cp --parents -t "../../../$SDIR")

# Robolectric's view of the app.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=de.talvovio.meincongstar
PROPS
