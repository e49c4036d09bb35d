#!/usr/bin/env bash
# Makes the R classes and the resource table (resources.ap_) with Debian's aapt: the app's
# src/main/res first, then the res of each AAR package (copied to $1/aars by the build), with an R
# for the app's packages ($2, colon-separated) and for each AAR whose code names its own R.
set -e
out=$1
packages=$2
res=(-S src/main/res)
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  if unzip -l "$aar" 'res/*' 2>/dev/null | grep -q ' res/.*[^/]$'; then
    rm -rf "$out/aarres/$name" && mkdir -p "$out/aarres/$name"
    unzip -qo "$aar" 'res/*' -d "$out/aarres/$name"
    res+=(-S "$out/aarres/$name/res")
  fi
  if [ -n "$(unzip -p "$aar" R.txt 2>/dev/null)" ]; then
    packages="$packages:$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)"
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  $([ -d src/main/assets ] && echo -A src/main/assets) \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
