#!/bin/bash
# Run by Maven in generate-sources. Puts the AARs' classes on the class path, copies the files that
# sources.txt names (and stubs/java) to target/app-src, and makes the R classes and the resource
# package with Debian's aapt.
set -euo pipefail
base="$1"
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk

# An AAR is a zip: its classes.jar and libs/*.jar go onto the class path, its res/ feeds aapt.
unpack() {
  local from="$1" classes="$2"
  mkdir -p "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    local name d
    name=$(basename "$aar" .aar)
    d="$t/aar/$name"
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name="x"/>, android:lStar (API 31) nor a format given to an android: attr.
      mkdir -p "$t/aar-res"; rm -rf "$t/aar-res/$name"; cp -r "$d/res" "$t/aar-res/$name"
      find "$t/aar-res/$name" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's#android:lStar="[^"]*"##g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      # nor an @id that its layout declares further down.
      find "$t/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d/.done"
  done
}
unpack "$t/aars/main" "$t/lib-classes"
unpack "$t/aars/test" "$t/lib-test-classes"
# Each build starts from a copy of the libraries' classes alone, so no class of an earlier build is
# seen (a copy, not hard links: the compilers write over same-named files in place).
rm -rf "$t/classes" "$t/test-classes"
cp -r "$t/lib-classes" "$t/classes"
cp -r "$t/lib-test-classes" "$t/test-classes"

# The sources in the build: every line of sources.txt is a path under src/main/java.
src="$t/app-src"
rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && grep -v -e '^#' -e '^\s*$' "$base/sources.txt" | xargs -r cp --parents -t "$src")
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$src/"

# R classes for the app and for each AAR that has resources, from one resource table.
pkgs=""
resargs=()
for r in "$t"/aar-res/*; do
  [ -d "$r" ] || continue
  name=$(basename "$r")
  pkg=$(grep -o 'package="[^"]*"' "$t/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in *.anchor|"") continue ;; esac
  resargs+=(-S "$r")
  case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="${pkgs:+$pkgs:}$pkg" ;; esac
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$t/r-src.new"; mkdir -p "$t/r-src.new"
aapt package -f -m -J "$t/r-src.new" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  "${assets[@]}" -I "$framework" --auto-add-overlay --non-constant-id --extra-packages "$pkgs" \
  -F "$t/sidebyside.ap_"
rm -rf "$t/r-src"; mv "$t/r-src.new" "$t/r-src"
cp -r "$t/r-src/." "$src/"

# Robolectric reads the resources and the manifest through this file.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/sidebyside.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.garlero.sidebyside
EOF

# Robolectric's native graphics copy the system fonts from the first "fonts/" folder on the class
# path, and the app's own package `fonts` puts one in target/classes; the fonts of the native
# runtime go before it, into target/test-classes/fonts.
if [ ! -f "$t/test-classes/fonts/fonts.xml" ]; then
  dist=$(find "$HOME/.m2/repository/org/robolectric/nativeruntime-dist-compat/1.0.19" -name '*.jar' | head -1)
  [ -n "$dist" ] && unzip -q -o "$dist" 'fonts/*' -d "$t/test-classes"
fi
