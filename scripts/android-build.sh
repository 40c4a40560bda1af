#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: puts the AARs' classes on the classpath,
# runs Debian's aapt to make R (the app's and each library's) and the resource apk,
# and writes the file through which Robolectric finds that apk and the manifest.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unzip_aars DIR OUT: unpacks every AAR of DIR and its classes into OUT; prints res folders
unzip_aars() {
    local dir=$1 out=$2 aar name x
    [ -d "$dir" ] || return 0
    for aar in "$dir"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        x="$target/aar-unpacked/$name"
        rm -rf "$x" && mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        for jar in "$x/classes.jar" "$x"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        if [ -d "$x/res" ] && [ -n "$(find "$x/res" -type f -print -quit)" ]; then
            echo "$x"
        fi
    done
}

res_args=()
packages=()
while read -r x; do
    [ -n "$x" ] || continue
    res_args+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
done < <(unzip_aars "$target/aars" "$target/classes")
unzip_aars "$target/test-aars" "$target/test-classes" > /dev/null

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.daltarel.clean
PROPS
