#!/bin/bash
# Expands the AAR dependencies into the class folders and links all resources with aapt,
# which writes the R classes and target/resources.ap_ (the app as Robolectric loads it).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $GEN $T/aar/x

expand() { # aar, class folder
  local d=$T/aar/x/$(basename "$1" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }  # 11: no META-INF
  done
  echo "$d"
}

for a in $T/aar/test/*.aar; do # test-only AARs such as androidx.test:monitor
  [ -f $T/aar/main/$(basename "$a") ] || expand "$a" $T/test-classes >/dev/null
done

# Dependents before dependencies: the first resource of a name wins.
order() {
  for n in material aboutlibraries fastadapter iconics-core customactivityoncrash preference appcompat-1 appcompat-resources; do
    ls $T/aar/main/$n*.aar 2>/dev/null || true
  done
  ls $T/aar/main/*.aar
}
RES=() PKGS=()
for a in $(order | awk '!seen[$0]++'); do
  d=$(expand "$a" $T/classes)
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute in a styleable
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 needs every id that the AARs name declared before it is referenced
IDS=$T/aar/ids/values
mkdir -p $IDS
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' $T/aar/x/*/res | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $IDS/ids.xml

EXTRA=$(IFS=:; echo "${PKGS[*]}"):eu.renreno.renririo.common
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res -S $T/aar/ids "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J $GEN -F $T/resources.ap_
