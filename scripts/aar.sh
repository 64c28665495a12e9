#!/usr/bin/env bash
# Helpers for using AAR dependencies in a plain Maven build (called by exec-maven-plugin).
#   aar.sh classes <dir of .aar files> <class output dir>
#       unzips each AAR's classes.jar and libs/*.jar into the output dir
#   aar.sh res <dir of .aar files> <app manifest> <app res dir> <build dir>
#       unpacks the AARs, rewrites their resources for Debian's aapt (v1), runs aapt to make R.java
#       (app package + one per library package) and a resources .ap_, and writes Robolectric's
#       com/android/tools/test_config.properties
set -euo pipefail
cmd=$1; shift

unpack_all() { # $1 dir of .aar files, $2 dir to unpack into (one subdir per AAR)
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$2/$(basename "$f" .aar)"
  done
}

case "$cmd" in
classes)
  AARS=$1; OUT=$2
  TMP=$(dirname "$OUT")/aar-unpacked
  unpack_all "$AARS" "$TMP"
  rm -rf "$OUT"; mkdir -p "$OUT"    # only AAR classes live here: start clean so no stale versions stay
  n=0
  for aar in "$TMP"/*/; do
    for j in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$j" ] || continue
      # keep META-INF/*.kotlin_module (Kotlin needs them to find top-level/extension functions, e.g. core-ktx)
      unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$OUT"
      n=$((n+1))
    done
  done
  echo "aar.sh: unzipped $n jars from $(ls "$AARS" | wc -l) AARs into $OUT"
  ;;
res)
  AARS=$1; MANIFEST=$2; RES=$3; BUILD=$4
  FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  AAPT=${AAPT:-aapt}
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
  U=$BUILD/aar-unpacked
  unpack_all "$AARS" "$U"
  # AAR resources are written for aapt2; Debian's aapt (v1) needs three rewrites:
  #  <id name="x"/>  ->  <item type="id" name="x"/>          (aapt: "Found tag id where item is expected")
  #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (aapt: "Attribute "android:x" has already been defined")
  find "$U" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
  #  "@id/x" used before the "@+id/x" that defines it (aapt2 allows it) -> "@+id/x"   (aapt: "No resource found that matches the given name")
  find "$U" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

  RES_ARGS=(-S "$RES")
  PKGS=()
  for aar in "$U"/*/; do
    if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then RES_ARGS+=(-S "${aar}res"); fi
    if [ -s "${aar}R.txt" ]; then  # the library has resources, so it needs its own R class
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  done
  EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
  GEN=$BUILD/generated-sources/aapt
  OUTDIR=$BUILD/android
  rm -rf "$GEN"; mkdir -p "$GEN" "$OUTDIR"
  ASSETS_DIR=$(dirname "$MANIFEST")/assets
  ASSETS=(); [ -d "$ASSETS_DIR" ] && ASSETS=(-A "$ASSETS_DIR")
  set -x
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK_RES" \
    --extra-packages "$EXTRA" \
    -J "$GEN" -F "$OUTDIR/resources.ap_"
  { set +x; } 2>/dev/null
  CFG=$BUILD/generated-test-resources/robolectric/com/android/tools
  mkdir -p "$CFG"
  PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
  cat > "$CFG/test_config.properties" <<CFGEOF
android_resource_apk=$OUTDIR/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS_DIR
android_custom_package=$PKG
CFGEOF
  echo "aar.sh: $(find "$GEN" -name R.java | wc -l) R.java files (app package $PKG); $OUTDIR/resources.ap_; $CFG/test_config.properties"
  ;;
*) echo "usage: aar.sh classes|res ..." >&2; exit 2 ;;
esac
