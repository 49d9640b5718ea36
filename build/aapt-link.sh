#!/bin/bash
# Links src/main/res with the unpacked AARs' res through Debian's aapt: writes R.java for the app and
# each library package, and the resources apk that Robolectric reads.
set -eu
BASE=$1 OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
args=() pkgs=()
for d in "$OUT"/aars/main/material "$OUT"/aars/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  case " ${args[*]-} " in *" $d/res "*) continue ;; esac
  # aapt1 cannot read a few newer forms: <id name=""/>, android: attrs redeclared with a format, @id/ forward refs
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$OUT/generated-sources/r"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$OUT/resources.ap_"
