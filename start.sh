#!/usr/bin/env bash
# Starts the app for a person: a mosquitto broker on 127.0.0.1:$MQTT_PORT (1883), the EMS stand-in on
# 127.0.0.1:18888 answering from $EMS_LEDGER (appdata/ems-ledger.txt), and MainActivity under
# Robolectric, which reads commands on standard input (type "help"). The app's preferences and
# database are kept in appdata/ from one start to the next.
set -euo pipefail
cd "$(dirname "$0")"
MQTT_PORT=${MQTT_PORT:-1883}
EMS_LEDGER=${EMS_LEDGER:-appdata/ems-ledger.txt}
mkdir -p appdata target
touch "$EMS_LEDGER"

mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null >&2

printf 'listener %s 127.0.0.1\nallow_anonymous true\n' "$MQTT_PORT" > target/mosquitto.conf
mosquitto -c target/mosquitto.conf > target/mosquitto.log 2>&1 &
BROKER=$!
java -cp target/classes ems.EmsServer "$EMS_LEDGER" 127.0.0.1 18888 > target/ems.log 2>&1 &
EMS=$!
trap 'kill $BROKER $EMS 2>/dev/null || true' EXIT
sleep 1

java -Drobolectric.usePreinstrumentedJars=false -Dgus.appdata=appdata \
  -Dgus.mqtt="tcp://127.0.0.1:$MQTT_PORT" -Dgus.ems=127.0.0.1 \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  org.junit.runner.JUnitCore com.veltano.gusbatterycloud.AppConsole
