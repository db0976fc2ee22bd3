/*
 * Starts the stub server as a child JVM at most once per test JVM and blocks until it accepts
 * connections, so every test class can call start first.
 */
package com.lormelor.teleservicios;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

/**
 * Starts the stand-in stubs/BillpaymentServer.java once per test JVM, on the port of the
 * teleservicios.ip setting, and stops it when the JVM exits.
 */
public final class StubServer {

    private static Process process;

    private StubServer() {
    }

    public static synchronized void start() throws Exception {
        // Set on the first call and never cleared, so later calls return at once, even if the
        // child process has died since.
        if (process != null) {
            return;
        }
        String address = System.getProperty("teleservicios.ip");
        int port = Integer.parseInt(address.substring(address.indexOf(':') + 1));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/BillpaymentServer.java", String.valueOf(port)).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("The stand-in did not start on port " + port, notYet);
                }
                Thread.sleep(200);
            }
        }
    }
}
