#!/usr/bin/env bash
# Generates R.java (app package + library packages) and the binary resource apk that Robolectric loads,
# with Debian's aapt (apt-get install aapt android-framework-res).
# Called by maven-antrun-plugin in generate-sources:  aapt-gen.sh <basedir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars/main                 # x.aar files copied by maven-dependency-plugin, unzipped to x/ by antrun
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_SRC=$BASE/src/main/java
APP_ASSETS=$BASE/src/main/assets

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Up to date? (nothing under the inputs is newer than the apk)
if [ -f "$APK" ] && [ -d "$GEN" ] && \
   [ -z "$(find "$APP_RES" "$MANIFEST" "$AARS" "$0" -newer "$APK" -print -quit)" ] && \
   [ -z "$(find "$APP_ASSETS" -newer "$APK" -print -quit 2>/dev/null)" ]; then
  echo "aapt: $APK and R sources are up to date"
  exit 0
fi

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$MANIFEST")

# All R$ classes referenced from the AARs' bytecode, e.g. "android/support/v7/appcompat/R$styleable".
refs=$(find "$AARS" -name classes.jar -exec unzip -p {} \; | grep -aoE '[A-Za-z0-9_/$]+/R\$[a-z]+' | sed 's/\/R\$.*//' | tr / . | sort -u)

# Resource dirs: the app's own res/ first (it then wins over the AARs' res/), then each AAR's res/.
res_args=(-S "$APP_RES")
pkgs=()
for m in $(find "$AARS" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  p=$(pkg_of "$m")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -s "$d/R.txt" ] || continue
  # An R class for a library package is needed if some AAR's classes use it, or the app's code names it.
  if grep -qxF "$p" <<<"$refs" || grep -rqF "$p.R" "$APP_SRC" 2>/dev/null; then
    pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
rm -f "$APK"
set -x
aapt package -f -m --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 34 \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"
# The assets go in with jar, which keeps any file name (aapt refuses names that are not ASCII).
if [ -d "$APP_ASSETS" ]; then
  (cd "$APP_ASSETS/.." && jar uMf "$APK" "$(basename "$APP_ASSETS")")
fi
