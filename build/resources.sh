#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and compiles the app's
# res/ with every AAR's res/ into R classes and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$(realpath -m "${1:-target}")
mkdir -p "$target/classes" "$target/aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for file in "$target"/aars/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  if [ -f "$aar/classes.jar" ]; then
    (cd "$target/aar-classes" && unzip -qo "$aar/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  fi
  for jar in "$aar"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/aar-classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # androidx (utilcode's) repeats the support library's attributes in other formats: its
  # classes come along, its R classes are made from the support library's resources.
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [[ "$pkg" != androidx.* ]]; then
    res_args+=(-S "$aar/res")
  fi
  [ -n "$pkg" ] && packages+=("$pkg")
done
cp -r "$target/aar-classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}:org.mj.zippo")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velriria.nbqxz
PROPS
