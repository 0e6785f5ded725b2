#!/bin/bash
# Unpacks the AARs that Maven resolved (target/aars.txt) onto the class paths and runs Debian's aapt
# over the app's resources and the libraries' resources: R classes for the app, the ad library and
# every library with resources, and the resources apk that Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res"); packages=com.caltelix.nitvadnetwork
for aar in $(sed 's/\\n/\n/g' "$target/aars.txt"); do
    key=$(echo "${aar#*/repository/}" | tr / _)
    dir="$target/aar/${key%.aar}"
    if [ ! -e "$dir/.done" ]; then
        rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
        case "$key" in androidx_test*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # exit 11: a jar that holds nothing but META-INF (support-v4)
            [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        touch "$dir/.done"
    fi
    case "$key" in androidx_test*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.caltelix.nettv.nettvapp
PROPS
