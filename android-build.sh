#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): unzips the AARs that maven-dependency-plugin copied,
# puts their jars on the class paths, and lets aapt make R and target/resources.ap_.
# Usage: android-build.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3

unpack() { # unzips each AAR under $1 once, then its jars into $2
  local aar dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  while IFS= read -r aar; do
    dir=${aar%.aar}
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done < <(find "$1" -name '*.aar' | sort)
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# The app's own resources first, then every AAR's; an R class for each library package that has resources.
args=(-S "$base/src/main/res")
packages=com.example.mylibrary
while IFS= read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done < <(find "$target/aars/main" -name .unpacked -printf '%h\n' | sort)
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
