#!/usr/bin/env bash
# Starts the API stand-in server on this machine, runs the app in its host (Robolectric) pointed at
# it, and stops the server after.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8089}
mvn -B -q test-compile
java stubs/java/apiserver/ApiServer.java stubs/api-data "$port" &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=AppLauncher -Delvatix.api.url="http://127.0.0.1:$port/"
