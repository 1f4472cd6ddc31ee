#!/usr/bin/env bash
# README "Start the app": starts the stand-in servers from stubs/ on 127.0.0.1, then the app's launcher under
# Robolectric (src/test/java/com/elrirel/StartApp.java), which prints each screen's texts and saves its PNG.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/stubs
mkdir -p "$out"
javac -d "$out" $(find stubs/server -name '*.java')
# the pictures are served over https on 8091 with a certificate made at start into $keystore, which the app trusts
keystore="$PWD/$out/stub.p12"
rm -f "$keystore"
java -cp "$out" -Dstub.keystore="$keystore" StubServer 8089 8090 stubs/server/catalog.json 8091 > target/stubs.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 100); do [ -s "$keystore" ] && break; sleep 0.1; done
# the trust store: the JDK's own authorities (Maven's downloads) plus the stand-in's certificate
truststore="$PWD/$out/trust.p12"
java_home=$(dirname "$(dirname "$(readlink -f "$(which java)")")")
rm -f "$truststore"
keytool -importkeystore -noprompt -srckeystore "$java_home/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore "$truststore" -deststoretype PKCS12 -deststorepass changeit > /dev/null 2>&1
keytool -importkeystore -noprompt -srckeystore "$keystore" -srcstorepass changeit \
    -destkeystore "$truststore" -deststorepass changeit > /dev/null 2>&1
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Djavax.net.ssl.trustStore="$truststore" -Djavax.net.ssl.trustStorePassword=changeit
echo "screens saved in target/screens"
