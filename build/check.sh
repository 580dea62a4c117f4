#!/usr/bin/env bash
# Developer check while classes are still being written: makes R and compiles every source root
# into a private folder (default /tmp/check-$USER-$$), printing javac's errors. Run `mvn compile` once first.
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-/tmp/check-$$}
rm -rf "$out"; mkdir -p "$out/r" "$out/classes"
[ -f target/classpath.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >/dev/null
res_args=(); packages=()
for aar in target/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [[ "$pkg" != androidx.* ]] && res_args+=(-S "$aar/res")
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}:org.mj.zippo")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" --extra-packages "$extra" || exit 1
javac -nowarn -encoding UTF-8 -Xmaxerrs 10000 -d "$out/classes" -cp "$(cat target/classpath.txt):target/aar-classes" \
  $(find src/main/java stubs "$out/r" -name '*.java' 2>/dev/null) 2>&1 | grep -v '^Note:'
