#!/bin/sh
# Makes a self-signed keystore for the replacement server's https hosts and a trust store for the app JVM.
# Usage: make-certs.sh <outdir>   (does nothing when both exist)
set -e
out="$1"; mkdir -p "$out"
[ -f "$out/truststore.p12" ] && [ -f "$out/server.p12" ] && exit 0
rm -f "$out/server.p12" "$out/truststore.p12"
san=$(awk '$1=="127.0.0.1"{printf "%sdns:%s", (n++ ? "," : ""), $2}' "$(dirname "$0")/hosts")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.example" \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/stub.crt"
keytool -importcert -noprompt -alias stub -file "$out/stub.crt" -keystore "$out/truststore.p12" -storetype PKCS12 -storepass changeit
