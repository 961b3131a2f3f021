#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: puts the classes of the AndroidX AARs on the
# class paths, builds the resource table and the R classes with Debian's aapt, and writes
# Robolectric's test config. Run by the pom in generate-sources, from the project's root.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/aapt" "$T/classes" "$T/test-classes/com/android/tools"

extract() { # $1 = aar, $2 = folder that takes its classes
  local name d
  name=$(basename "$1" .aar); d="$T/aar-x/$name"
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}
for a in "$T"/aars/main/*.aar; do extract "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || extract "$a" "$T/test-classes"
done

# AAR resources, patched for the API 29 framework that aapt links against.
packages=()
res_args=()
for d in "$T"/aar-x/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name")
  fi
done
find "$T/aar-res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e '/android:lStar/d' \
  -e 's/@android:color\/system_[a-z_0-9]+/#FF808080/g' \
  -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g'

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.dordalio\.app$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  -F "$T/app.ap_"
# The app's own R is the first commit's R.java, whose ids res/values/public.xml keeps.
rm -f "$T/generated-sources/aapt/com/dordalio/app/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.dordalio.app
PROPS
