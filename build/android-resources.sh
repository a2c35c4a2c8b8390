#!/usr/bin/env bash
# Does for Maven what the Android build would: puts each AAR's classes on the class path, compiles
# the libraries' and the app's resources with aapt2, links them against the framework into
# target/app.ap_, writes the R classes, and tells Robolectric where the manifest and resources are.
# Usage: android-resources.sh <target dir>  (run by Maven in generate-sources)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Unpacks one AAR and its classes (and any jars it bundles) into the given class folder.
unpack() {
  local dir=$work/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
  done
}

packages=()
overlays=()
for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$work/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    overlays+=(-R "$dir/res.zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # Libraries whose classes read their own R get one; the checked-in me.dm7 R classes stay.
  if [ -s "$dir/R.txt" ] && [[ $package != me.dm7.* ]] && [[ " ${packages[*]} " != *" $package "* ]]; then
    packages+=("$package")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$base/build/stable-ids.txt" --java "$target/generated-sources/r" \
  --extra-packages "$extra" "${overlays[@]}" -R "$work/app.zip" -o "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.lornerel.android
EOF
