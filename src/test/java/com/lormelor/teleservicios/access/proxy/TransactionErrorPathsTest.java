package com.lormelor.teleservicios.access.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lormelor.teleservicios.StubServer;
import com.lormelor.teleservicios.responses.ResponsePurchaseProduct;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Replies other than 01: the code reaches the caller and the transaction fields stay unset.
 */
public class TransactionErrorPathsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.start();
    }

    private static void assertNoTransaction(ResponsePurchaseProduct response) {
        assertNull(response.getResponseTransactionNumber());
        assertNull(response.getResponseAuthorizationNumber());
        assertNull(response.getResponseBalance());
        assertNull(response.getResponseAmount());
    }

    @Test
    public void badPhoneNumberIsRefused() {
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("12345", "124", "373");
        assertEquals("43", response.getResponseCode());
        assertNoTransaction(response);
    }

    @Test
    public void amountOverTheBalanceIsRefusedAndNotCharged() throws Exception {
        BigDecimal before = TeleserviciosBillpaymentIntegrationTest.distributorBalance();
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("1000000.00", "AK1", "5512340004", "false", "206", "77");
        assertEquals("02", response.getResponseCode());
        assertNoTransaction(response);
        assertEquals(before, TeleserviciosBillpaymentIntegrationTest.distributorBalance());
    }

    @Test
    public void productOfAnotherServiceIsRefused() {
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
        assertTrue(printed, printed.contains("Error 04. Parametros Invalidos"));
    }
}
