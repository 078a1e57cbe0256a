#!/usr/bin/env bash
# Runs Debian's aapt (v1) over the app's res/ and the AARs' res/: writes co.tallato.R (and the
# other R packages the code imports), the app's R.txt, and target/resources.ap_ with the assets,
# then each library's R.java from its own R.txt with the app's ids (as Gradle does).
# Usage: aapt-package.sh <repo root> <app target dir> <aar-files dir>
set -euo pipefail
root=$1; target=$2; aars=$3
manifest=$root/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
apk=$target/resources.ap_
framework=/usr/share/android-framework-res/framework-res.apk

inputs=$(find "$manifest" "$root/src/main/res" "$root/src/main/assets" "$aars" "$0" -newer "$apk" 2>/dev/null | head -1 || true)
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$inputs" ]; then
  echo "aapt: resources up to date"; exit 0
fi
rm -rf "$gen" "$target/aapt-symbols"; mkdir -p "$gen" "$target/aapt-symbols"

# App res first (the first -S wins), then design, then every other AAR with resources.
res_args=(-S "$root/src/main/res")
lib_dirs=$(find "$aars" -name AndroidManifest.xml -printf '%h\n' | sort)
for d in $(echo "$lib_dirs" | grep '/design/'; echo "$lib_dirs" | grep -v '/design/'); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
asset_args=()
[ -d "$root/src/main/assets" ] && asset_args=(-A "$root/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" -F "$apk" --output-text-symbols "$target/aapt-symbols" \
  --extra-packages co.tallato.flamingo:co.tallato.data:co.tallato.sdk:com.facebook

# Library R classes: the names in each library's R.txt (merged per package), the app's values.
# com.tealium.adidentifier.R is committed in the sources and is not generated.
declare -A txts
for d in $lib_dirs; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  txts[$pkg]="${txts[$pkg]:-} $d/R.txt"
done
for pkg in "${!txts[@]}"; do
  out=$gen/$(echo "$pkg" | tr . /)/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$root/build/scripts/r-from-txt.awk" "$target/aapt-symbols/R.txt" ${txts[$pkg]} > "$out"
done
echo "aapt: wrote R for the app and ${#txts[@]} library packages"
