#!/bin/bash
# Unpacks the AARs copied by maven-dependency-plugin and runs aapt (v1) over app + library resources.
# usage: aapt.sh <project basedir> <project build dir> <java.home> <manifest-merger class path> <app package> <aapt extra args...>
set -euo pipefail
BASE=$1; OUT=$2; JH=$3; MERGER_CP=$4; APP_PKG=$5; shift 5
AARS="$OUT/aar-files"          # filled by dependency:copy-dependencies (includeTypes=aar)
X="$OUT/aar"                   # one folder per AAR
GEN="$OUT/generated-sources/r" # R.java for the app and for every library package with resources
APK="$OUT/resources.ap_"       # what Robolectric loads (android_resource_apk)
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN"
res_args=(); pkgs=(); lib_manifests=()
shopt -s nullglob
for f in "$AARS"/*.aar; do
  d="$X/$(basename "$f" .aar)"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && "$JH/bin/jar" xf "$f"); fi
  [ -f "$d/AndroidManifest.xml" ] && lib_manifests+=("$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-isms that aapt v1 rejects: <id name=".."/> and re-declared formats of android: attributes
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# the ad SDK stand-in's resources (com.ads.sapp.R)
[ -d "$BASE/stubs/res" ] && { res_args+=(-S "$BASE/stubs/res"); pkgs+=(com.ads.sapp); }
# merge the library manifests into the app's (providers, services, meta-data such as com.google.android.gms.version)
MERGED="$OUT/merged-manifest/AndroidManifest.xml"; mkdir -p "$(dirname "$MERGED")"
libs=$(IFS=:; echo "${lib_manifests[*]-}")
"$JH/bin/java" -cp "$MERGER_CP" com.android.manifmerger.Merger \
  --main "$BASE/src/main/AndroidManifest.xml" ${libs:+--libs "$libs"} \
  --placeholder "applicationId=$APP_PKG" --placeholder "packageName=$APP_PKG" \
  --remove-tools-declarations --log WARNING --out "$MERGED"
app_assets=(); [ -d "$BASE/src/main/assets" ] && app_assets=(-A "$BASE/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]-}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MERGED" \
  -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${app_assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$APK" "$@"
