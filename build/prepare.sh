#!/usr/bin/env bash
# Build step run by maven-antrun in generate-sources:
#  1. copies the sources of src/main/java that are in the build (all but build/excluded.txt) to target/src-java;
#  2. unpacks each AAR of target/aar: its classes into target/classes, its res made readable by aapt 10;
#  3. runs aapt on the app's and the AARs' resources and the app's assets: R classes and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
T=$(realpath -m "${1:-target}")
EXCL=$(realpath "${2:-build/excluded.txt}")
FW=/usr/share/android-framework-res/framework-res.apk

rm -rf $T/src-java && mkdir -p $T/src-java
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
    | grep -v -x -f <(grep -v "^#" "$EXCL" | sed "/^$/d") \
    | xargs -r cp --parents -t "$T/src-java" )

mkdir -p $T/classes $T/aar-x
resdirs=() ; pkgs=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  if [ ! -f $d/.done ] || [ "$aar" -nt $d/.done ]; then
    rm -rf $d && mkdir -p $d && unzip -q -o "$aar" -d $d
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
    if [ -d $d/res ]; then
      find $d/res -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//'
    fi
    touch $d/.done
  fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    resdirs+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}:com.lorvinix.base")

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I $FW \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_ -A src/main/assets

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<CFG
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.normevia.app.simplechat
CFG
