#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build. Run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin has copied every AAR dependency to target/aar/<groupId>.<artifactId>.aar:
#   1. each AAR's classes.jar (and libs/*.jar, e.g. emoji2's) is extracted into target/classes, so it is on the compile AND test class path;
#   2. Debian's aapt (v1) links src/main/res + every AAR's res against framework-res.apk (API 29) plus a stub
#      "android" package that adds the public attrs of API 30-35 (android:lStar, ...) at their real ids,
#      writing target/generated-sources/r/**/R.java (app + AAR packages) and target/resources.ap_.
# Usage: android-res.sh <target dir> <android-all jar>
set -euo pipefail
T=$1; ANDROID_ALL=$2
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-res.sh: installing aapt android-framework-res unzip" >&2
    (apt-get install -y -q aapt android-framework-res unzip || { apt-get update -q && apt-get install -y -q aapt android-framework-res unzip; }) >&2
  else
    echo "android-res.sh: needs Debian's packages: apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

mkdir -p "$T/classes" "$T/aapt-r"
RES=(); PKGS=()
for f in "$T"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"
  unzip -qo "$f" classes.jar 'libs/*.jar' AndroidManifest.xml R.txt 'res/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g'
    # ... nor a reference to an id defined further down (@id/x before its @+id/x): make each one define it
    { grep -rlZ '"@id/' "$d/res" || true; } | xargs -0r sed -i 's|"@id/|"@+id/|g'
    # ... nor a percentage written as a plain <dimen> (material's m3_fab_corner_size)
    sed -i 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' "$d/res/values/values.xml" 2>/dev/null || true
    # ... nor a new format for a framework attr inside a styleable (constraintlayout's android:translationX)
    { grep -rlZ '<attr format="[^"]*" name="android:' "$d/res" || true; } | xargs -0r sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
    # ... nor aapt2's <macro> (material): each @macro/NAME is replaced by its value and the macros dropped
    if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then
      sed -n 's|^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([^a-z0-9_]\\)#\2\\1#g|p' "$d/res/values/values.xml" > "$d/macros.sed"
      sed -i '/<macro /d' "$d/res/values/values.xml"
      grep -rlZ '@macro/' "$d/res" | xargs -0r sed -i -f "$d/macros.sed"
    fi
    RES+=(-S "$d/res")
  fi
  # an R class for each AAR whose code uses resources (non-empty R.txt), e.g. androidx.appcompat.R
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# the SDK module's resources are in this APK too: aapt writes its R (com.zalroria.pay.R) beside the app's
PKGS+=(com.zalroria.pay)

# Stub package "android" (aapt -x gives it id 0x01) declaring the public attrs and colours that framework-res.apk
# (API 29) lacks (android:lStar, @android:color/system_neutral2_600 in material's -v31 colours, ...), read with
# their ids from android-all's android.R$attr and R$color. Built once.
STUB=$T/android-stub
if [ ! -f "$STUB.apk" ]; then
  mkdir -p "$STUB/res/values"
  echo '<manifest package="android"/>' > "$STUB/AndroidManifest.xml"
  echo '<resources>' > "$STUB/res/values/public.xml"
  for type in attr color; do
    aapt dump resources "$FW" 2>/dev/null |
      sed -n "s/.*spec resource 0x[0-9a-f]* android:$type\/\([A-Za-z0-9_]*\):.*/\1/p" | sort -u > "$STUB/have.txt"
    value='<attr name="%s"/>'; [ $type = color ] && value='<color name="%s">#000</color>'
    javap -constants -cp "$ANDROID_ALL" "android.R\$$type" |
      sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
      awk -v type=$type -v value="$value" 'NR == FNR { have[$1]; next } !($1 in have) {
        printf "  " value "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, type, $1, $2 }' "$STUB/have.txt" - \
      >> "$STUB/res/values/public.xml"
  done
  echo '</resources>' >> "$STUB/res/values/public.xml"
  aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB.apk"
fi

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
# -S order is priority: the app's res first; --auto-add-overlay admits resources only the AARs define.
# aapt's "ResourceType W" and "Package not found for resource #0101..." lines come from the two
# packages with id 0x01 (framework + stub): harmless, filtered out.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$STUB.apk" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/aapt-r" -F "$T/resources.ap_" 2>&1 | { grep -vE 'ResourceType W|Package not found for resource #0101' || true; }
# The first commit keeps its own copies of some of these R classes (com/zalroria/pay/R.java, ...), which the compiler's
# excludes skip; an exclude matches its path in every source root. So each generated R goes to a folder named after
# its package (target/generated-sources/r/com.zalroria.pay/R.java), a path no exclude matches.
rm -rf "$T/generated-sources/r"
find "$T/aapt-r" -name R.java | while read -r f; do
  d=$T/generated-sources/r/$(dirname "${f#$T/aapt-r/}" | tr / .)
  mkdir -p "$d" && mv "$f" "$d/"
done
