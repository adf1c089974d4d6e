#!/bin/bash
# Unpacks each AAR's classes into target/classes and links the app's and the AARs' resources with Debian's aapt:
# R for the app and every AAR package in target/gen, and target/app.ap_, the resource APK Robolectric reads.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/gen target/aar-x
res=(-S src/main/res); pkgs=()
for a in target/aar/*.aar; do
  d=target/aar-x/$(basename "$a" .aar)
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    # aapt 1 refuses <id name="x"/> in values files.
    sed -i -E 's/<id name="([^"]*)"[^/]*\/>/<item type="id" name="\1"\/>/g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
