#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources) after
# maven-dependency-plugin copied the AARs to <build>/aars/{main,test}/<groupId>.<artifactId>.aar.
#  1. unpack each AAR to <build>/aars/{main,test}/<groupId>.<artifactId>/
#  2. extract its classes.jar (and libs/*.jar) into <build>/classes (main AARs)
#     or <build>/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. run Debian's aapt (aapt1): R.java for the app and for every AAR package
#     that has resources, and a resources apk (resources.arsc, compiled XML,
#     PNGs, assets) that Robolectric loads in binary resources mode.
# Usage: android-res.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
gen=$target/generated-sources/aapt
apk=$target/resources.ap_
manifest=$base/src/main/AndroidManifest.xml

for tool in aapt unzip python3; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip python3" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # <aar dir> <classes dir>
  local dir=$1 classes=$2 aar name
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=${aar%.aar}
    if [ ! -f "$name/.stamp" ] || [ "$aar" -nt "$name/.stamp" ]; then
      rm -rf "$name"; mkdir -p "$name"
      unzip -q -o "$aar" -d "$name"
      for jar in "$name/classes.jar" "$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
      done
      # aapt2-only shorthand <id name="x"/> (lifecycle, savedstate, ...) -> aapt1's <item type="id" .../>
      if [ -d "$name/res" ]; then
        { grep -rlZ --include='*.xml' '<id name=' "$name/res" || true; } | xargs -0 -r \
          sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      fi
      touch "$name/.stamp"
    fi
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# Up to date? (apk newer than every input)
if [ -f "$apk" ] && [ -d "$gen" ] && \
   [ -z "$(find "$manifest" "$base/src/main/res" "$base/src/main/assets" "$base/stubs/res" "$target/aars/main" "$0" -newer "$apk" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

res_args=(-S "$base/src/main/res" -S "$base/stubs/res")   # first -S wins on conflicts: app, stand-ins, then libraries
pkgs=(com.bytedance.novel.pangolin)   # the novel SDK stand-in's R (stubs/res)
for d in "$target/aars/main"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # the library's code reads <its package>.R only if it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$gen"; mkdir -p "$gen"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$apk"
set +x
# aapt1 rejects non-ASCII asset names (the Chinese PDF names), so the assets are added afterwards,
# with the UTF-8 name flag that Robolectric needs to find them
python3 - "$apk" "$base/src/main/assets" <<'EOF'
import os, sys, zipfile
apk, root = sys.argv[1:]
with zipfile.ZipFile(apk, 'a', zipfile.ZIP_DEFLATED) as z:
    for d, _, files in os.walk(root):
        for f in sorted(files):
            p = os.path.join(d, f)
            z.write(p, 'assets/' + os.path.relpath(p, root))
EOF
