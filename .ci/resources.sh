#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the classpath and
# compiles all resources with Debian's aapt into R (target/generated-sources/r) and
# target/resources.ap_, which Robolectric reads.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
    n=$(basename "$a" .aar)
    d="$T/aar/$n"
    unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    [ -d "$d/res" ] || continue
    # aapt1 (API 29) cannot read aapt2-only syntax: rewrite the unpacked copies.
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/"@id\//"@+id\//g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g'
    python3 - "$d/res" <<'EOF'
import os, re, sys
root = sys.argv[1]
files = [os.path.join(p, f) for p, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros, dimens = {}, {}
for f in files:
    s = open(f, encoding='utf-8').read()
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2)
    for m in re.finditer(r'<dimen name="([^"]+)">([^<]*%)</dimen>', s):
        dimens[m.group(1)] = m.group(2)
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    t = re.sub(r'\s*<dimen name="[^"]+">[^<]*%</dimen>', '', t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'@dimen/([\w.]+)', lambda m: dimens.get(m.group(1), m.group(0)), t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
EOF
    res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # src/main/java supplies androidx.lifecycle.runtime's R$id itself.
        [ "$p" = androidx.lifecycle.runtime ] || pkgs+=("$p")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
# src/main/java supplies these nested R classes as top-level R$id / R$string files.
python3 - "$T/generated-sources/r" <<'EOF'
import re, sys, os
for rel, inner in (('androidx/recyclerview/R.java', 'id'), ('com/alibaba/android/vlayout/R.java', 'id'),
                   ('com/blankj/utilcode/R.java', 'string')):
    f = os.path.join(sys.argv[1], rel)
    if os.path.exists(f):
        s = open(f).read()
        s = re.sub(r'\n    public static final class %s \{.*?\n    \}' % inner, '', s, flags=re.S)
        open(f, 'w').write(s)
EOF
