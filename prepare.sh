#!/bin/bash
# Build step (Maven's generate-sources): copies src/main/java and stubs/ into target/src, less every
# path that build-exclude.txt names, then compiles src/main/res with the AARs' resources into
# target/resources.ap_ and generates the R classes.
set -e
T=target
rm -rf $T/src; mkdir -p $T/src
cp -r src/main/java/. $T/src/
[ -d stubs ] && cp -r stubs/. $T/src/
grep -v '^\s*\(#\|$\)' build-exclude.txt | while read -r p; do rm -rf "$T/src/$p"; done
L=$T/lib-res; rm -rf $L $T/generated-sources/r $T/classes $T/kapt-classes; mkdir -p $L $T/generated-sources/r $T/classes
S=(); P=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; rm -rf $d; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qq -o ../../$d/classes.jar 2>/dev/null || true)
  if [ -d $d/res ]; then cp -r $d/res $L/$n; S+=(-S $L/$n); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)); fi
done
find $L -path '*values*' -name '*.xml' | xargs sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g'
mkdir -p $L/ids/values; { echo '<resources>'; grep -rhoE '@id/[A-Za-z0-9_]+' $L | sort -u | sed -E 's#@id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $L/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -S $L/ids \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${P[*]}") \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.renrador.calmetia
P
