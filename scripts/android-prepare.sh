#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven resolves the AARs but puts none on a classpath, so this
# unpacks each one (in the order of target/aars.txt), puts its classes on the compile or test
# classpath, builds R and the resources APK with Debian's aapt, and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt and $FRAMEWORK are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/robolectric"
res_args=() packages=()
while IFS=: read -r group artifact type version scope path; do
  [ "$type" = aar ] || continue
  dir="$T/aar/$group.$artifact"
  unzip -q -o "$path" -d "$dir"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 with this framework reads neither the <id name="x"/> shorthand nor android:lStar.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(grep ':aar:' "$T/aars.txt" | sed 's/^ *//')
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" --custom-package com.z2fm.app --extra-packages "$extra" \
  -J "$T/generated-sources/aapt" -F "$T/robolectric/resources.ap_"
mkdir -p "$T/robolectric/config/com/android/tools"
cat > "$T/robolectric/config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/robolectric/resources.ap_
android_custom_package=com.z2fm.app
EOF
