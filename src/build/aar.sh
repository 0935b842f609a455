#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling. Unpacks the AARs that Maven copied to target/aars, puts
# their classes on the class paths (those of test scope in target/test-aar-classes, which surefire
# adds), and links the app's resources with theirs by Debian's aapt into
# target/resources.ap_ and the library R classes (target/generated-sources/r).
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/test-aar-classes"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-aar-classes"
res=() packages=()

# unpack <folder of AARs> <classes folder>
unpack() {
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d=$t/aar/$(basename "$aar" .aar)
        mkdir -p "$d"
        (cd "$d" && jar xf "$aar")
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
        done
        if [ "$2" = "$t/classes" ] && [ -d "$d/res" ]; then
            res+=(-S "$d/res")
            package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
            # The first commit ships its own androidx.cardview.R.
            if [ -s "$d/R.txt" ] && [ "$package" != androidx.cardview ]; then
                packages+=("$package")
            fi
        fi
    done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-aar-classes"
rm -rf "$t/classes/META-INF"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The first commit's R classes stay: drop aapt's copies of them.
rm -f "$t/generated-sources/r/com/PriveTia/controllersapp/R.java" "$t/generated-sources/r/androidx/cardview/R.java"
