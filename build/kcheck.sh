#!/bin/bash
# Checks sources without Maven, against the class path that the last `mvn compile` prepared:
#   build/kcheck.sh OUT [FILE...]
# compiles the given files under src/main/java (default: all of them, listed or not) with stubs/java
# and the R classes into OUT with kotlinc, then the Java files among them with javac, and prints
# the errors with paths relative to src/main/java. Several checks can run at once with other OUTs.
set -uo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
out="$1"; shift
m2="$HOME/.m2/repository"
kv=2.2.20
kcp="$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar"
for a in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable; do kcp="$kcp:$m2/org/jetbrains/kotlin/$a/$kv/$a-$kv.jar"; done
kcp="$kcp:$m2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"
kcp="$kcp:$(ls $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar | head -1)"
kcp="$kcp:$(ls $m2/org/jetbrains/intellij/deps/trove4j/*/*.jar 2>/dev/null | head -1)"
kcp="$kcp:$(ls $m2/org/jetbrains/annotations/13.0/*.jar 2>/dev/null | head -1)"
plugins="-Xplugin=$m2/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar"
plugins="$plugins -Xplugin=$m2/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar"
cp="$t/lib-classes:$(cat "$t/cp.txt")"
# At most three checks compile at once on this machine; the others wait for a slot.
slots=${KCHECK_SLOTS:-3}
while :; do
  for i in $(seq 1 "$slots"); do
    exec 9>"/tmp/kcheck.slot.$i"
    flock -n 9 && break 2
  done
  sleep 3
done
cd "$base/src/main/java"
if [ $# -gt 0 ]; then files=("$@"); else mapfile -t files < <(find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | sort); fi
rm -rf "$out"; mkdir -p "$out/classes"
roots=("${files[@]}" "$t/r-src")
[ -d "$base/stubs/java" ] && roots+=("$base/stubs/java")
java -Xmx6g -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn -jvm-target 17 \
  $plugins -cp "$cp" -d "$out/classes" "${roots[@]}" 2>&1 | sed "s#$base/src/main/java/##" > "$out/kotlin.log"
grep -E '^[^ ]*: error:|^error:' "$out/kotlin.log" | grep -c . | sed 's/^/kotlin errors: /'
if ! grep -qE ': error:|^error:' "$out/kotlin.log"; then
  jfiles=(); for f in "${files[@]}"; do case "$f" in *.java) jfiles+=("$f") ;; esac; done
  find "$t/r-src" -name '*.java' > "$out/r.txt"
  [ -d "$base/stubs/java" ] && find "$base/stubs/java" -name '*.java' >> "$out/r.txt"
  javac -nowarn -Xmaxerrs 10000 --release 17 -proc:none -cp "$out/classes:$cp" -d "$out/classes" "${jfiles[@]}" @"$out/r.txt" 2>&1 > "$out/java.log" | cat >> "$out/java.log"
  grep -c ': error:' "$out/java.log" | sed 's/^/java errors: /'
fi
