// Stand-in for the EMS server, which can't be had here: a small plain-Java server that answers the
// HOME pages' charge figures from an energy ledger file.
//   java stubs/ems/EmsServer.java LEDGER [HOST [PORT]]     (defaults 127.0.0.1 18888)
// LEDGER lines: "<id> <yyyyMMddHHmmss> <chargeWh> <dischargeWh>", read again at each request.
// A request is "<id> <yyyyMMddHHmmss>" with no line end; the reply is one line of nine fields:
//   <id> day <yyyyMMdd> <dayChargeWh> <dayDischargeWh> month <yyyyMM> <monthChargeWh> <monthDischargeWh>
// summing that id's records of the requested day and of its month.
package ems;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class EmsServer {

    public static void main(String[] args) throws IOException {
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 18888;
        start(Paths.get(args[0]), host, port);
        System.out.println("EMS stand-in on " + host + ":" + port + ", ledger " + args[0]);
    }

    /** Listens on host:port in a background thread; closing the socket stops it. */
    public static ServerSocket start(Path ledger, String host, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(ledger, client)).start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "ems-server");
        acceptor.start();
        return server;
    }

    private static void serve(Path ledger, Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(10000);
            String request = readRequest(c.getInputStream());
            OutputStream out = c.getOutputStream();
            out.write((answer(ledger, request) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            System.err.println("EMS stand-in: " + e);
        }
    }

    /** Reads "<id> <timestamp>"; the client sends no line end, so it ends with the 14th digit of the timestamp. */
    static String readRequest(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        int ch;
        while ((ch = in.read()) != -1 && ch != '\n') {
            text.append((char) ch);
            int space = text.indexOf(" ");
            if (space > 0 && text.length() - space - 1 == 14) break;
        }
        return text.toString().trim();
    }

    /** The reply line for one request, summed from the ledger as it is now. */
    static String answer(Path ledger, String request) throws IOException {
        String[] parts = request.split(" ");
        if (parts.length != 2 || parts[1].length() != 14) return "ERROR bad request";
        String id = parts[0];
        String day = parts[1].substring(0, 8);
        String month = parts[1].substring(0, 6);
        BigDecimal dayCharge = BigDecimal.ZERO, dayDischarge = BigDecimal.ZERO;
        BigDecimal monthCharge = BigDecimal.ZERO, monthDischarge = BigDecimal.ZERO;
        for (String line : Files.readAllLines(ledger, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length != 4 || !f[0].equals(id) || !f[1].startsWith(month)) continue;
            BigDecimal charge = new BigDecimal(f[2]);
            BigDecimal discharge = new BigDecimal(f[3]);
            monthCharge = monthCharge.add(charge);
            monthDischarge = monthDischarge.add(discharge);
            if (f[1].startsWith(day)) {
                dayCharge = dayCharge.add(charge);
                dayDischarge = dayDischarge.add(discharge);
            }
        }
        return id + " day " + day + " " + dayCharge.toPlainString() + " " + dayDischarge.toPlainString()
                + " month " + month + " " + monthCharge.toPlainString() + " " + monthDischarge.toPlainString();
    }
}
