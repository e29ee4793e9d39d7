#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR into target/aar-files/main (compile/runtime scope) and target/aar-files/test (test scope).
#  1. unzip each AAR to target/aar/<name>/; its classes.jar (+ libs/*.jar) -> target/classes
#     (test-scope AARs -> target/test-classes), so javac and surefire see them.
#  2. aapt: R.java for the app and for every library package (--extra-packages), and
#     target/resources.ap_ (binary manifest, resources.arsc, compiled res/, assets/) for Robolectric.
set -euo pipefail
base=$1 out=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "android-res.sh: need aapt and $fw: apt-get install -y aapt android-framework-res" >&2; exit 1; }

aar_dirs=()
explode() { # $1 = scope (main|test), $2 = class output dir
  mkdir -p "$2"
  for aar in "$out/aar-files/$1"/*.aar; do
    [ -f "$aar" ] || continue
    # the test-scope copy holds every AAR: keep only those not already on the main class path
    [ "$1" = test ] && [ -f "$out/aar-files/main/$(basename "$aar")" ] && continue
    d="$out/aar/$1/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
      done
      rm -f "$2/META-INF/MANIFEST.MF"
    fi
    [ "$1" = main ] && aar_dirs+=("$d")
  done
  return 0
}
explode main "$out/classes"
explode test "$out/test-classes"

manifest="$base/src/main/AndroidManifest.xml"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$manifest")
res_args=() pkgs=()
for d in "${aar_dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

gen="$out/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"
# the project ships its own Manifest.java (the permission class that aapt also writes)
rm -f "$gen/${app_pkg//.//}/Manifest.java"
# aapt refuses the font asset's file name (full-width characters): the assets go into the package by zip instead
[ -d "$base/src/main/assets" ] && python3 - "$base/src/main/assets" "$out/resources.ap_" <<'PY'
import os, sys, zipfile
root, apk = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(apk, 'a') as z:
    for d, _, names in os.walk(root):
        for n in names:
            f = os.path.join(d, n)
            z.write(f, 'assets/' + os.path.relpath(f, root).replace(os.sep, '/'), zipfile.ZIP_STORED)
PY
echo "android-res.sh: R for $app_pkg + $(echo "$extra" | tr : '\n' | wc -l) library packages; $out/resources.ap_"
