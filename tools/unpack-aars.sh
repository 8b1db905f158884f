#!/usr/bin/env bash
# Unpacks every NAME.aar in <aar-files dir> into <aars dir>/NAME/ (classes.jar, res/, R.txt,
# AndroidManifest.xml, ...) and extracts all classes.jar and libs/*.jar files into <classes dir>.
# Uses the JDK's `jar` tool, so it needs nothing beyond the JDK that runs Maven.
# usage: unpack-aars.sh <aar-files dir> <aars dir> <classes dir>
set -euo pipefail
AAR_FILES=$(cd "$1" && pwd)
AARS=$2
CLASSES=$3
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v "$JAR" >/dev/null 2>&1 || JAR=jar

rm -rf "$AARS"
mkdir -p "$AARS" "$CLASSES"
CLASSES=$(cd "$CLASSES" && pwd)
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$AARS/$name"
  (cd "$AARS/$name" && "$JAR" xf "$aar")
  # classes.jar, and the jars an AAR carries in libs/ (emoji2's repackaged flatbuffer classes)
  for jar in "$AARS/$name/classes.jar" "$AARS/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then
      (cd "$CLASSES" && "$JAR" xf "$jar")
    fi
  done
done
# the extracted jars' manifests are meaningless for the merged class folder
rm -rf "$CLASSES/META-INF/MANIFEST.MF"
echo "[unpack-aars] $(ls "$AARS" | wc -l) AARs unpacked into $AARS"
