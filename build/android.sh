#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here.
#   android.sh TARGET FRAMEWORK_APK : unzips the AARs that Maven copied to TARGET/aar, puts their
#     classes into TARGET/classes, and runs Debian's aapt over the app's res and the AARs' res:
#     R classes into TARGET/generated-sources/r, resources and manifest into TARGET/resources.ap_.
#   android.sh TARGET test : puts the classes of the test AARs (TARGET/test-aar) into TARGET/test-classes.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # unpack AAR_DIR CLASSES_DIR
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
  done
  return 0
}

if [ "$2" = test ]; then
  unpack "$target/test-aar" "$target/test-classes"
  exit 0
fi

unpack "$target/aar" "$target/classes"
res=(-S "$root/src/main/res")
packages=cn.gszh.zhiot.common
rm -rf "$target/assets" && mkdir -p "$target/assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets/"
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] && packages="$packages:$package"
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$target/assets" -I "$2" -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
