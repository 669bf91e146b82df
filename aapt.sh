#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): compiles src/main/res with the AARs'
# resources into target/resources.ap_ with Debian's aapt, writes the libraries' R classes, and
# unpacks the AARs' classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar-x" "$T/generated-sources/aapt"
mkdir -p "$T/aar-x" "$T/aar-ids/values" "$T/generated-sources/aapt" "$T/classes"
res=() packages=()
for aar in "$T"/aar/*.aar; do
  dir="$T/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
  if [ -d "$dir/res" ]; then
    # aapt2-only syntax that aapt rejects
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# Every id the AARs name, declared once: their layouts use an @id before defining it.
{
  echo '<resources>'
  cat "$T"/aar-x/*/R.txt 2>/dev/null | awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > "$T/aar-ids/values/ids.xml"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$T/aar-ids" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
# The checked-in R classes are the app's.
rm -f "$T/generated-sources/aapt/com/ixderen/mod/R.java" \
  "$T/generated-sources/aapt/com/ixderen/modscontrollerlibrary/R.java"
