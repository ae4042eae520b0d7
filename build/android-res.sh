#!/usr/bin/env bash
# Build step run by Maven (generate-sources): turns the AARs that maven-dependency-plugin copied
# into target/aar/{main,test} into class path entries, and compiles the app's and the libraries'
# res/ with Debian's aapt into target/resources.ap_ plus the libraries' R classes.
#   $1  framework-res.apk to compile against
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar-file dir
  mkdir -p "$2"
  (cd "$2" && jar xf "$OLDPWD/$1")
}
add_classes() { # dir of an unpacked aar, class output dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$2/META-INF"
}

RES_ARGS=() PACKAGES=()
for aar in "$T"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/x/$name
  unpack "$aar" "$dir"
  add_classes "$dir" "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Library res is written for aapt2; three rewrites of the same meaning let aapt v1 read it.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.fragment's R is committed with the app's sources
    [ "$pkg" != androidx.fragment ] && PACKAGES+=("$pkg")
  fi
done

# AARs only the tests bring (androidx.test:monitor from Robolectric)
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" "$T/aar/x/test-$name"
  add_classes "$T/aar/x/test-$name" "$T/test-classes"
done

extra=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$extra"

# The app's R is committed (its ids are pinned in res/values/public.xml), and so is androidx.fragment's.
rm -f "$T/generated-sources/r/com/veltano/gusbatterycloud/R.java" \
      "$T/generated-sources/r/androidx/fragment/R.java"
