#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. exec-maven-plugin runs this in generate-sources,
# from the project folder, after maven-dependency-plugin (build-classpath) listed the resolved AAR
# files, one path list for the main class path (compile and runtime scope) and one for the tests.
#  1. unpacks each AAR under $AAR_DIR and extracts its classes.jar (and libs/*.jar) into $CLASSES
#     (main AARs) or $TEST_CLASSES (test AARs): both folders are on Maven's class paths;
#  2. runs aapt over src/main/res and the main AARs' res/: R.java for the app package and for each
#     AAR package that has resources (R.txt not empty) into $R_DIR, and the resource APK $RES_APK
#     that Robolectric loads.
# Optional: EXTRA_PACKAGES (more R packages, colon-separated), LOCAL_REPO, FRAMEWORK_RES, MANIFEST, JAR.
# Needs unzip (else the JDK's jar) and Debian's packages aapt and android-framework-res.
set -euo pipefail

: "${MAIN_AARS:?}" "${TEST_AARS:?}" "${AAR_DIR:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${R_DIR:?}" "${RES_APK:?}"
LOCAL_REPO=${LOCAL_REPO:-$HOME/.m2/repository}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
JAR=${JAR:-jar}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # extract <zip> <dir>, without the jar's manifest
    mkdir -p "$2"
    if command -v unzip >/dev/null; then
        unzip -q -o "$1" -d "$2"
    else
        (cd "$2" && "$JAR" xf "$1")
    fi
    rm -f "$2/META-INF/MANIFEST.MF"
}

aar_files() { # aar_files <file written by build-classpath>: one AAR path a line
    if [ -s "$1" ]; then tr ':' '\n' < "$1" | grep -v '^$' || true; fi
}

unpacked_dir() { # unpacked_dir <aar>: $AAR_DIR/<group path>/<artifactId>/<version>
    local rel=${1#"$LOCAL_REPO"/}
    if [ "$rel" = "$1" ]; then rel=$(basename "$1"); fi
    echo "$AAR_DIR/$(dirname "$rel")"
}

fix_for_aapt1() { # fix_for_aapt1 <unpacked aar>: aapt2 accepts what these lines change, aapt (1) does not
    if [ ! -d "$1/res" ]; then return 0; fi
    # <attr name="android:x" format="y"/> inside a declare-styleable: "already defined" for aapt
    find "$1/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/g' {} +
}

unpack_aars() { # unpack_aars <aar list file> <classes dir>
    local list=$1 classes=$2 stamp="$2/.aar-set" aar dir jar
    if [ -f "$stamp" ] && cmp -s "$list" "$stamp"; then return 0; fi  # same AARs, already there
    # Another set of AARs than last time: start the classes folder anew (ajc then rebuilds all).
    if [ -f "$stamp" ]; then
        echo "AAR set changed: emptying $classes"
        rm -rf "$classes"
    fi
    while IFS= read -r aar; do
        dir=$(unpacked_dir "$aar")
        if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
            rm -rf "$dir"
            extract "$aar" "$dir"
            fix_for_aapt1 "$dir"
            touch "$dir/.unpacked"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
        done
    done < <(aar_files "$list")
    mkdir -p "$classes"
    cp "$list" "$stamp"
}

unpack_aars "$MAIN_AARS" "$CLASSES"
unpack_aars "$TEST_AARS" "$TEST_CLASSES"

package_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(package_of "$MANIFEST")

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -F "$RES_APK")
# The app's res/ comes first and wins; each AAR's res/ follows as an overlay.
if [ -d src/main/res ]; then args+=(-S src/main/res); fi
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
pkgs=()
while IFS= read -r aar; do
    dir=$(unpacked_dir "$aar")
    if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        p=$(package_of "$dir/AndroidManifest.xml")
        if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
    fi
done < <(aar_files "$MAIN_AARS")
# Packages whose code reads an R of its own but that come with no AAR (sources copied into the app):
# EXTRA_PACKAGES=com.a.b:com.c.d
if [ -n "${EXTRA_PACKAGES:-}" ]; then
    IFS=: read -r -a extra <<< "$EXTRA_PACKAGES"
    pkgs+=("${extra[@]}")
fi
if [ ${#pkgs[@]} -gt 0 ]; then
    args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

# aapt writes R.java into a scratch folder; only R files whose text changed are copied over,
# so that an unchanged build does not make ajc compile everything again.
tmp_r=$(mktemp -d)
trap 'rm -rf "$tmp_r"' EXIT
mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
aapt "${args[@]}" -J "$tmp_r"
(cd "$tmp_r" && find . -name R.java) | while IFS= read -r f; do
    if ! cmp -s "$tmp_r/$f" "$R_DIR/$f"; then
        mkdir -p "$(dirname "$R_DIR/$f")"
        cp "$tmp_r/$f" "$R_DIR/$f"
    fi
done
(cd "$R_DIR" && find . -name R.java) | while IFS= read -r f; do   # R of a package now gone
    if [ ! -f "$tmp_r/$f" ]; then rm -f "$R_DIR/$f"; fi
done
