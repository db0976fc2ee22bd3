/*
 * Checks how TeleserviciosBillpaymentIntegration handles replies other than success. Refusals come
 * from the stub server, which rejects a request before changing its balance or recording a
 * transaction; malformed replies come from a throwaway local HTTP server that repliedWith swaps in
 * for every https connection and then swaps out again.
 */
package com.lormelor.teleservicios.access.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lormelor.teleservicios.StubServer;
import com.lormelor.teleservicios.responses.ResponseIdentifyme;
import com.lormelor.teleservicios.responses.ResponsePurchaseProduct;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Replies other than 01: the code reaches the caller and the transaction fields stay unset.
 * Replies that are cut short or are an error page are returned, not thrown.
 */
public class TransactionErrorPathsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.start();
    }

    /**
     * These are the four values a completed charge fills; commission and date are left unchecked.
     */
    private static void assertNoTransaction(ResponsePurchaseProduct response) {
        assertNull(response.getResponseTransactionNumber());
        assertNull(response.getResponseAuthorizationNumber());
        assertNull(response.getResponseBalance());
        assertNull(response.getResponseAmount());
    }

    /** Runs the calls while every https connection of the client goes to a local server giving this reply. */
    private static void repliedWith(int status, String body, Runnable calls) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // ISO-8859-1 matches the encoding the stub server uses, and the length sent equals the
            // bytes written.
            byte[] page = body.getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(status, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        // Protocol keeps a process-wide registry, so the previous https entry is saved here and
        // put back in finally; tests running in parallel would also see the swap.
        Protocol https = Protocol.getProtocol("https");
        // The socket factory ignores the host and port it is given and opens a plain socket, with
        // no TLS, to the local server.
        Protocol.registerProtocol("https", new Protocol("https", new DefaultProtocolSocketFactory() {
            @Override
            public Socket createSocket(String host, int port, InetAddress localAddress, int localPort, HttpConnectionParams params) throws IOException {
                return new Socket("127.0.0.1", server.getAddress().getPort());
            }
        }, 443));
        try {
            calls.run();
        } finally {
            Protocol.registerProtocol("https", https);
            server.stop(0);
        }
    }

    @Test
    public void repliesCutShortOrErrorPagesAreReturned() throws Exception {
        ResponsePurchaseProduct[] response = new ResponsePurchaseProduct[3];
        ResponseIdentifyme[] merchant = new ResponseIdentifyme[1];
        // A 200 reply that stops after the commission: the fields present are read and the call
        // returns normally.
        repliedWith(200, "<CODIGO>01</CODIGO><TEXTO>Operacion realizada con exito.</TEXTO><COMISION>3.00</COMISION>",
                () -> response[0] = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("5512340007", "124", "373"));
        assertEquals("01", response[0].getResponseCode());
        assertEquals("3.00", response[0].getResponseCommission());
        // A 500 status with an HTML page: each call returns an object with a null code instead of
        // throwing.
        repliedWith(500, "<html><body>Error interno del servidor</body></html>", () -> {
            response[1] = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("16.20", "AK1", "5512340008", "false", "206", "77");
            response[2] = TeleserviciosBillpaymentIntegration.executeGetBalanceByFinalCustomer("AK1", "5512340008", "77");
            merchant[0] = TeleserviciosBillpaymentIntegration.identiFyme();
        });
        assertNull(response[1].getResponseCode());
        assertNoTransaction(response[1]);
        assertNull(response[2].getResponseCode());
        assertNull(merchant[0].getResponseCode());
    }

    @Test
    public void badPhoneNumberIsRefused() {
        // Five digits; the stub accepts only 8 to 12, so it answers 43 before looking at the
        // service or product.
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("12345", "124", "373");
        assertEquals("43", response.getResponseCode());
        assertNoTransaction(response);
    }

    @Test
    public void amountOverTheBalanceIsRefusedAndNotCharged() throws Exception {
        BigDecimal before = TeleserviciosBillpaymentIntegrationTest.distributorBalance();
        // More than the stub can ever hold, since it starts at 1000.00 and only goes down; it
        // checks the amount before subtracting, so the balance is unchanged.
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("1000000.00", "AK1", "5512340004", "false", "206", "77");
        assertEquals("02", response.getResponseCode());
        assertNoTransaction(response);
        assertEquals(before, TeleserviciosBillpaymentIntegrationTest.distributorBalance());
    }

    @Test
    public void productOfAnotherServiceIsRefused() {
        // Product 206 belongs to service 77 in the stub's table; service 124 exists, so the stub
        // gets as far as the pairing check and answers 62.
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("5512340005", "124", "206");
        assertEquals("62", response.getResponseCode());
        assertNoTransaction(response);
    }

    @Test
    public void invalidAmountIsReportedAsInvalidParameters() {
        ResponsePurchaseProduct[] response = new ResponsePurchaseProduct[1];
        String printed = TeleserviciosBillpaymentIntegrationTest.printedBy(() -> response[0] = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("-5", "AK1", "5512340006", "false", "206", "77"));
        assertEquals("04", response[0].getResponseCode());
        assertNoTransaction(response[0]);
        // The stub's own TEXTO for 04 has a lowercase i and a final period, and contains is
        // case-sensitive, so this text has to come from the integration's printing.
        assertTrue(printed, printed.contains("Error 04. Parametros Invalidos"));
    }
}
