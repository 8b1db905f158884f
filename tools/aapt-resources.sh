#!/usr/bin/env bash
# Compiles the app's and the unpacked AARs' resources with Debian's aapt into one resource apk
# (for Robolectric's binary resource mode) and generates R.java for the app package and for every
# library package (androidx.compose.ui.R, androidx.core.R, ...), all with the same resource ids.
# usage: aapt-resources.sh <project dir> <dir with unpacked AARs> <build dir>
set -euo pipefail
shopt -s nullglob
PROJECT=$1
AARS=$2
OUT=$3
FRAMEWORK_APK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_APK" ]; then
  echo "[aapt-resources] installing aapt and android-framework-res with apt-get" >&2
  if [ "$(id -u)" -ne 0 ]; then SUDO=sudo; else SUDO=; fi
  $SUDO apt-get update -q >&2
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res >&2
fi

RES_IN="$OUT/aapt/res"          # patched copies of the library res/ folders
GEN="$OUT/generated-sources/aapt"
APK="$OUT/resources.ap_"
rm -rf "$OUT/aapt" "$GEN"
mkdir -p "$RES_IN" "$GEN"

S_ARGS=(-S "$PROJECT/src/main/res")     # first -S wins: app resources override library ones
PACKAGES=()
for aar in "$AARS"/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
  dirs=("$aar"res/*/)
  [ ${#dirs[@]} -gt 0 ] || continue
  cp -r "$aar/res" "$RES_IN/$name"
  # aapt 1 does not know the <id name="x"/> shorthand that newer AARs use
  grep -rl '<id ' "$RES_IN/$name" --include='*.xml' \
    | xargs -r sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' || true
  S_ARGS+=(-S "$RES_IN/$name")
done

# Library resources may use android: attributes newer than the Debian framework-res.apk (API 29),
# e.g. core's <declare-styleable name="ColorStateListItem"> (in plain values/) has android:lStar
# (API 31). aapt fails on those, so every reference to an android attribute that framework-res.apk
# does not define is removed from the copies (styleable entries, style items, XML attributes).
aapt dump resources "$FRAMEWORK_APK" 2>/dev/null | grep -o ' android:attr/[A-Za-z_0-9]*' \
  | sed 's|.*attr/||' | sort -u > "$OUT/aapt/framework-attrs.txt"
grep -rhoE '(name="android:[A-Za-z_0-9]+"|android:[A-Za-z_0-9]+=|\?android:attr/[A-Za-z_0-9]+)' "$RES_IN" \
  | sed -E 's/^name="android://; s/"$//; s/=$//; s/^android://; s|^\?android:attr/||' \
  | sort -u > "$OUT/aapt/used-attrs.txt" || true
comm -23 "$OUT/aapt/used-attrs.txt" "$OUT/aapt/framework-attrs.txt" > "$OUT/aapt/dropped-attrs.txt"
while read -r attr; do
  [ -n "$attr" ] || continue
  echo "[aapt-resources] dropping references to android:$attr (not in $FRAMEWORK_APK)" >&2
  grep -rlE "android:$attr\b" "$RES_IN" | while read -r f; do
    perl -0pi -e "s{<attr\s+name=\"android:$attr\"[^>]*/>}{}g; s{<attr\s+name=\"android:$attr\"[^>]*>.*?</attr>}{}gs; s{<item\s+name=\"android:$attr\"[^>]*>.*?</item>}{}gs; s{\s+android:$attr=\"[^\"]*\"}{}g" "$f"
  done
done < "$OUT/aapt/dropped-attrs.txt"

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$PROJECT/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FRAMEWORK_APK" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$APK"
