# Unpacks the AARs (classes into target/classes), compiles the resources with Debian's aapt into
# R.java (app and AAR packages) and target/resources.ap_, and writes Robolectric's test_config.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes $T/aar-x
S=""; P="com.mibenor.sendsecure.android"
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); rm -rf $T/aar-x/$n; mkdir -p $T/aar-x/$n; unzip -q -o $a -d $T/aar-x/$n
  [ -f $T/aar-x/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar-x/$n/classes.jar -x 'META-INF/*' || [ $? = 11 ])
  [ -d $T/aar-x/$n/res ] && S="$S -S $T/aar-x/$n/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$P"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mibenor.sendsecure
P
