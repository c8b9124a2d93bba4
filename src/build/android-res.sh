#!/bin/sh
# Android resource + aar step, run by exec-maven-plugin in generate-sources (working directory = basedir).
# Input : target/aar-files/*.aar (maven-dependency-plugin:copy-dependencies, includeTypes=aar)
# Output: target/aar/<name>/         each aar unpacked
#         target/aar-classes/        the contents of every classes.jar and libs/*.jar
#         target/classes/            emptied and refilled from target/aar-classes on every build, so kotlinc,
#                                    javac and surefire see the aar classes and kapt sees no stale class
#         target/generated-sources/r/  R.java for the app package, the packages the code imports R from,
#                                    and every aar package
#         target/resources.ap_       the binary resources Robolectric loads (test_config.properties)
set -eu
T=target
# the R classes the code imports besides the manifest package's
OWN=com.wy.lkcn_yuktsjuo:com.mobile.ftfx_xatrjych:com.mobile.base:com.bridelix.ddsdk:com.zj.zjdsp:com.zj.sdkPro
reset_classes() { rm -rf $T/classes; cp -r $T/aar-classes $T/classes; }
INPUTS="src/main/AndroidManifest.xml src/main/res $T/aar-files $(ls -d src/main/assets stubs/res 2>/dev/null || true)"
if [ -f $T/resources.ap_ ] && [ -d $T/aar-classes ] && [ -z "$(find $INPUTS -newer $T/resources.ap_ | head -n1)" ]; then
  reset_classes
  exit 0
fi
rm -rf $T/aar $T/aar-classes $T/generated-sources/r
mkdir -p $T/aar $T/aar-classes $T/generated-sources/r

RES="" PKGS=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/aar-classes; fi
  done
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    # aapt v1 rejects the <id name=".."/> shorthand of newer aars
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    # nor a format on a platform attribute (constraintlayout 2)
    grep -rl '<attr format="[a-z|]*" name="android:' "$d/res" | xargs -r sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g'
  fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
EXTRA=""
if [ -d stubs/res ]; then EXTRA="-S stubs/res"; fi
if [ -d src/main/assets ]; then EXTRA="$EXTRA -A src/main/assets"; fi

# -S order is priority order: the app's res first, then the stubs', then the libraries'.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $EXTRA $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$OWN$PKGS" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
# src/main/java holds the app's own Manifest class (the KW_SDK_BROADCAST permission)
rm -f $T/generated-sources/r/com/wy/ftfx_xatrjych/Manifest.java
reset_classes
