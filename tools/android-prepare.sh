#!/usr/bin/env bash
# The Android half of the build, run by maven-antrun-plugin before compiling:
# puts each AAR's classes on the compile and test class paths (target/classes, target/test-classes),
# links the app's resources with the AARs' through Debian's aapt into R classes and a resource apk,
# and writes the test_config.properties through which Robolectric loads that apk.
set -euo pipefail
target=$1 framework=$2 packages=$3
base=$(cd "$target/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 aar, $2 class dir, $3 folder of the unpacked aars
  local name dir
  name=$(basename "$1" .aar); dir="$3/$name"
  [ -f "$dir/.done" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$2" >/dev/null 2>&1 || true; }
  done
  touch "$dir/.done"
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes" "$target/aar"; done
for aar in "$target"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes" "$target/test-aar"; done

res=(-S "$base/src/main/res")
for dir in "$target"/aar/*/res; do
  [ -d "$dir" ] || continue
  res+=(-S "$dir")  # and an R for the library's own package
  packages+=":$(grep -o 'package="[^"]*"' "$dir/../AndroidManifest.xml" | cut -d'"' -f2)"
done
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.talritor.noisereduction
PROPS
