#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aar.
# Unpacks each AAR and its classes.jar into target/classes, writes BuildConfig for the flavor in $1,
# then runs aapt: R.java for the app and every AAR package with resources -> target/generated-sources/r,
# and a resources apk with the assets -> target/app.apk (read by Robolectric via test_config.properties).
set -euo pipefail
command -v aapt >/dev/null || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null; }
T=target; S=(); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
# aapt 10 (API 29) rejects aapt2-only syntax and framework attributes newer than API 29:
#  <id name=x/> -> <item type=id>; no format= on android: attrs; android:lStar (API 31) -> local attr android_lStar
#  (keeps the field R.styleable.ColorStateListItem_android_lStar that androidx.core reads).
sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' \
       -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' \
       -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
       $(find $T/aar -path '*/res/values*' -name '*.xml')
G=$T/generated-sources/r; mkdir -p $G/com/velnedor/zzsj
cat > $G/com/velnedor/zzsj/BuildConfig.java <<JAVA
package com.velnedor.zzsj;

public final class BuildConfig {
  public static final String FLAVOR = "${1:-official}";
  public static final String VERSION_NAME = "1.0.7";
}
JAVA
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $G \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F $T/app.apk
