#!/usr/bin/env bash
# Build step run by Maven (pom.xml): unpacks the AARs that the dependency plugin copied into
# target/aars, puts their classes on the class paths and links the app's resources with theirs
# through Debian's aapt, which writes R for the app and for each AAR's package.
set -euo pipefail
t=target
res=(-S src/main/res)
pkgs=()
for scope in main test; do
  out=$t/classes
  [ $scope = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in $t/aars/$scope/*.aar; do
    name=$(basename "$aar")
    [ $scope = test ] && [ -f "$t/aars/main/$name" ] && continue
    d=$t/aar/${name%.aar}
    rm -rf "$d"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    [ $scope = test ] && continue
    if [ -d "$d/res" ]; then
      # aapt v1 does not know <id name="..."/> in values files
      { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
