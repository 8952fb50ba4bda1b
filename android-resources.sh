#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes on the class paths, links the app's res with theirs through
# Debian's aapt (R for the app and each AAR package, and the resources .ap_), and writes the
# config that Robolectric reads from the test class path.
set -euo pipefail
cd "$(dirname "$0")"
T=target
APP_PACKAGE=com.melnorex.shootyourdream.com
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for scope in main test; do
    classes="$T/classes"
    [ "$scope" = test ] && classes="$T/test-classes"
    for aar in "$T/aars/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        # The test copy holds the main AARs too; only the test-only ones are taken from it.
        [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
        dir="$T/aar-unpacked/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # support-v4's classes.jar holds only META-INF, where unzip exits 11.
            [ -e "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$extra" --custom-package "$APP_PACKAGE" \
    -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
