#!/usr/bin/env bash
# README "Start the app": starts the stand-in servers from stubs/ on 127.0.0.1, then the app's launcher under
# Robolectric (src/test/java/com/elrirel/StartApp.java), which prints each screen's texts and saves its PNG.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/stubs
mkdir -p "$out"
javac -d "$out" $(find stubs/server -name '*.java')
java -cp "$out" StubServer 8089 8090 stubs/server/catalog.json > target/stubs.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
echo "screens saved in target/screens"
