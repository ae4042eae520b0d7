/*
 * Starts a mosquitto process from the PATH on a free loopback port and waits until it accepts
 * connections. It then connects one Paho client, which publish() uses to send messages to the app.
 * bms and bcu build JSON payloads whose readings follow from their arguments, so tests can compute
 * the values they expect. store puts such payloads into GlobalVarClass directly. close disconnects
 * the client and then ends the process.
 */
package com.veltano.gusbatterycloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

/**
 * Debian's mosquitto on a free loopback port, anonymous clients allowed, with a plain Paho client
 * that publishes to it, and the payloads the app reads.
 */
public class Broker implements AutoCloseable {
    public final int port;
    private final Process process;
    private final MqttClient publisher;

    public Broker() throws Exception {
        // Binding port 0 lets the system pick a free port; the probe socket is closed before
        // mosquitto starts so that it can bind the port.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        Files.writeString(conf.toPath(), "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        process = new ProcessBuilder("mosquitto", "-c", conf.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries to connect every 50 ms, about five seconds in all, and rethrows the last
        // connection error if the broker never answers.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i > 100) throw e;
                Thread.sleep(50);
            }
        }
        // Memory persistence leaves no files behind after the client closes.
        publisher = new MqttClient(uri(), MqttClient.generateClientId(), new MemoryPersistence());
        publisher.connect();
    }

    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    public void publish(String topic, String payload) throws Exception {
        // QoS 1 and not retained, so only clients already subscribed receive the message.
        publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    @Override
    public void close() throws Exception {
        try {
            publisher.disconnect();
            publisher.close();
        } catch (Exception ignored) {
            // the broker goes anyway
        }
        process.destroy();
        process.waitFor();
    }

    /** A BMS message: packs ID1..IDpacks, pack n with readings base + n (SOC 50 + base + n). */
    public static String bms(int base, int packs) {
        // Worked example: bms(10, 6) gives pack ID3 with v = 13, so BatterySOC is "63". SoH uses n
        // rather than v, giving 93 for ID3.
        return bms(base, 1, packs);
    }

    /** A BMS message with packs IDfirst..IDlast. */
    public static String bms(int base, int first, int last) {
        StringBuilder json = new StringBuilder("{");
        for (int n = first; n <= last; n++) {
            int v = base + n;
            json.append(n > first ? "," : "").append("\"ID").append(n).append("\":{")
                    .append("\"FirmwareVersion\":\"FW").append(v).append("\",")
                    .append("\"BatteryCurrent\":\"").append(-1250 + v).append("\",")
                    .append("\"BatterySOC\":\"").append(50 + v).append("\",")
                    .append("\"RemainingCapacity\":\"").append(12300 + v).append("\",")
                    .append("\"FullChargeCapacity\":\"").append(20000 + v).append("\",")
                    .append("\"SoH\":\"").append(90 + n).append("\",")
                    .append("\"BatteryHiVoltage\":\"").append(26000 + v).append("\",")
                    .append("\"BatteryLoVoltage\":\"").append(25000 + v).append("\",")
                    .append("\"HiTS1Temperature\":\"").append(300 + v).append("\",")
                    .append("\"HiTS2Temperature\":\"").append(310 + v).append("\",")
                    .append("\"HiTS3Temperature\":\"").append(320 + v).append("\",")
                    .append("\"LoTS1Temperature\":\"").append(200 + v).append("\",")
                    .append("\"LoTS2Temperature\":\"").append(210 + v).append("\",")
                    .append("\"LoTS3Temperature\":\"").append(220 + v).append("\",")
                    .append("\"HiStatus\":\"0\",\"LoStatus\":\"12288\"");
            // Cell c reads 3000 + 10c + v: in bms(20, 6), pack ID2 has v = 22, so CellVoltage1 is
            // "3032".
            for (int c = 1; c <= 30; c++) json.append(",\"CellVoltage").append(c).append("\":\"").append(3000 + 10 * c + v).append("\"");
            json.append("}");
        }
        return json.append("}").toString();
    }

    /** A BCU message with the given SOC, raw current (A x100), LoStatus1 and highest temperature (°C x10). */
    public static String bcu(int soc, int current, int loStatus1, int maxTemp) {
        // Every value is a bare number except BatterySOC, which is sent as a quoted string.
        return "{\"BatteryCurrent\":" + current + ",\"BatterySOC\":\"" + soc + "\""
                + ",\"RemainingCapB1\":10000,\"RemainingCapB2\":10000,\"RemainingCapB3\":10000"
                + ",\"RemainingCapB4\":10000,\"RemainingCapB5\":10000,\"RemainingCapB6\":10000"
                + ",\"MaxBatteryVoltage\":54560,\"MaxTemperature1\":" + maxTemp + ",\"MaxTemperature2\":250"
                + ",\"LoStatus1\":" + loStatus1 + ",\"BatteryVoltage1\":54000}";
    }

    /** Stores a storage's BMS and BCU messages in the app as MyMqttService does, without a broker. */
    public static void store(GlobalVarClass global, String storage, String bms, String bcu) {
        // Each pack key such as "ID1" maps to its own BatteryFormat.
        global.TotalData.put(storage, new Gson().fromJson(bms,
                new TypeToken<HashMap<String, GlobalVarClass.BatteryFormat>>() {}.getType()));
        global.BcuTotalData.put(storage, new Gson().fromJson(bcu, GlobalVarClass.BcuFormat.class));
        if (!global.storageExistList.contains(storage)) global.storageExistList.add(storage);
        // Sorting keeps the storages in name order however they arrived, and the existing-name
        // check prevents duplicates.
        Collections.sort(global.storageExistList);
        // The flag is set just as a new message would set it.
        global.ismqttUpdate = true;
    }
}
