#!/usr/bin/env bash
# Resource step of the build (pom.xml runs it at generate-sources).
# Reads DIR/deps.txt (every artifact in class-path order), unpacks each AAR (classes.jar and libs/*.jar
# into DIR/classes, res/ into DIR/aar/), mends the aapt2-only syntax that aapt1 rejects, runs aapt over
# src/main/res and every AAR's res (linked against DIR/framework), writes DIR/resources.ap_, the app's R
# and one small R per library package (its nested classes extend the app's, so field look-ups resolve).
set -euo pipefail
DIR=${1:-target}
APP=com.garnero.digital_electronics
GEN=$DIR/generated-sources/r
mkdir -p "$DIR/classes" "$DIR/aar"

# aapt2 syntax in the AARs that aapt1 cannot read
mend_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
    s/<id name=("[^"]*")\s*>(.*?)<\/id>/<item type="id" name=$1>$2<\/item>/gs;
    s/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" name=$1>$2<\/item>/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}

RES=() PKGS=() n=0
for f in $(tr ':' ' ' < "$DIR/deps.txt"); do
  case $f in *.aar) ;; *) continue ;; esac
  n=$((n + 1))
  d=$DIR/aar/$(printf %03d $n)-$(basename "$f" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$DIR/classes"
    done
    rm -f "$DIR/classes/module-info.class" "$DIR"/classes/META-INF/versions/*/module-info.class
    [ -d "$d/res" ] && mend_res "$d/res"
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP" ] && PKGS+=("$p")
done

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  -I "$DIR/framework" -J "$GEN" -F "$DIR/resources.ap_"

# the app's R with extendable nested classes, and a small R for each library package
R=$GEN/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
CLASSES=$(sed -n 's/^ *public static class \([a-z_]*\) .*/\1/p' "$R")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for c in $CLASSES; do echo "  public static class $c extends $APP.R.$c {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
