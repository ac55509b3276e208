# Unpacks the AARs (classes into target/classes), compiles the resources with Debian's aapt2 into
# R.java (app and AAR packages) and target/resources.ap_, and writes Robolectric's test_config.
# aapt2, not aapt 1: only aapt2 keeps the attr ids (type 0x03) of the hand-written library R classes
# that res/values/public.xml pins.
set -e
cd "$(dirname "$0")"
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
T=target; rm -rf $T/flat; mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes $T/aar-x $T/flat
R=""; P="com.mibenor.sendsecure.android"
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); rm -rf $T/aar-x/$n; mkdir -p $T/aar-x/$n; unzip -q -o $a -d $T/aar-x/$n
  [ -f $T/aar-x/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar-x/$n/classes.jar -x 'META-INF/*' || [ $? = 11 ])
  if [ -d $T/aar-x/$n/res ]; then $A2 compile --dir $T/aar-x/$n/res -o $T/flat/$n.zip; R="$R -R $T/flat/$n.zip"; fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml | head -1)"
done
$A2 compile --dir src/main/res -o $T/flat/app.zip
$A2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay \
  $R -R $T/flat/app.zip --extra-packages "$P"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mibenor.sendsecure
P
