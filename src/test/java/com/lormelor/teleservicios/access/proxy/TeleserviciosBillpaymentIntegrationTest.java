/*
 * Drives each public call of TeleserviciosBillpaymentIntegration against the stub server and
 * checks the parsed response objects. All tests share one server whose balance and recorded
 * transactions persist for the whole test JVM, so balance checks compare a reading taken just
 * before a call with one taken after, not fixed totals. Test order is not fixed, which is why the
 * test that sums top-ups uses a phone number no other test in these classes uses.
 */
package com.lormelor.teleservicios.access.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lormelor.teleservicios.StubServer;
import com.lormelor.teleservicios.models.CatalogService;
import com.lormelor.teleservicios.models.Product;
import com.lormelor.teleservicios.models.Service;
import com.lormelor.teleservicios.responses.ResponseBalance;
import com.lormelor.teleservicios.responses.ResponseIdentifyme;
import com.lormelor.teleservicios.responses.ResponseListProducts;
import com.lormelor.teleservicios.responses.ResponsePurchaseProduct;
import com.lormelor.teleservicios.test.TestTeleservicios;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a job, each calling the integration as a caller does, against the stand-in.
 */
public class TeleserviciosBillpaymentIntegrationTest {

    /**
     * StubServer.start returns at once when already started, so this class and
     * TransactionErrorPathsTest share a single server and its state.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.start();
    }

    /**
     * Reads the balance through the integration itself and throws if the reply carries no balance
     * or not a plain number, which fails the calling test; TransactionErrorPathsTest reuses it.
     */
    static BigDecimal distributorBalance() throws Exception {
        return new BigDecimal(TeleserviciosBillpaymentIntegration.getMyBalance().getResponseBalance());
    }

    @Test
    public void productListGroupsCatalogsUnderTheirServices() {
        ResponseListProducts response = TeleserviciosBillpaymentIntegration.getServicesResponse();
        assertEquals("01", response.getResponseCode());
        Map<String, Set<String>> catalogsByService = new TreeMap<String, Set<String>>();
        Map<String, Set<String>> productsByCatalog = new TreeMap<String, Set<String>>();
        for (Service service : response.getServices()) {
            Set<String> catalogs = new TreeSet<String>();
            for (CatalogService catalog : service.getCatalogServices()) {
                catalogs.add(catalog.getName());
                Set<String> products = new TreeSet<String>();
                for (Product product : catalog.getProduct()) {
                    products.add(product.getIdService() + ":" + product.getNameProduct());
                }
                // Keyed by catalog name alone, so the checks assume no catalog name occurs under
                // two services; a repeat would overwrite the earlier set.
                productsByCatalog.put(catalog.getName(), products);
            }
            catalogsByService.put(service.getNameService(), catalogs);
        }
        assertEquals(new HashSet<String>(Arrays.asList("Telcel")), catalogsByService.get("Telcel"));
        assertEquals(new HashSet<String>(Arrays.asList("124:Telcel 100", "124:Telcel 50")), productsByCatalog.get("Telcel"));
        assertEquals(new HashSet<String>(Arrays.asList("Movistar", "Paquetes de Datos Movistar")), catalogsByService.get("Movistar"));
        // CFE and TELMEX are the stub's rows with idCatTipoServicio 2 and no price; they are
        // expected under Pago de Servicios rather than under their own names.
        assertEquals(new HashSet<String>(Arrays.asList("CFE", "TELMEX")), catalogsByService.get("Pago de Servicios"));
        assertEquals(new HashSet<String>(Arrays.asList("Unefon")), catalogsByService.get("Unefon"));
        // The lottery row, the only one with idCatTipoServicio 3, must not appear as a catalog at
        // all.
        assertFalse(productsByCatalog.containsKey("Loteria Regional"));
    }

    @Test
    public void airtimeTopUpChargesTheProductPrice() throws Exception {
        BigDecimal before = distributorBalance();
        // 124 and 373 are the service and product of the stub's Telcel 100 row, priced at 100.00,
        // so the charge is 100.00 whatever the test order.
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("5512340001", "124", "373");
        assertEquals("01", response.getResponseCode());
        assertEquals("100.00", response.getResponseAmount());
        assertNotNull(response.getResponseTransactionNumber());
        assertNotNull(response.getResponseAuthorizationNumber());
        assertNotNull(response.getResponseCommission());
        assertNotNull(response.getResponseDateTransaction());
        BigDecimal after = distributorBalance();
        // BigDecimal.equals also compares scale, so this passes only while balances come with two
        // decimals: 1000.00 minus 100.00 is 900.00, which does not equal 900.0.
        assertEquals(before.subtract(new BigDecimal("100.00")), after);
        assertEquals(after, new BigDecimal(response.getResponseBalance()));
    }

    @Test
    public void billPaymentChargesTheAmountSent() throws Exception {
        BigDecimal before = distributorBalance();
        // The stub's CFE row has product 206 and service 77 and no price, so the 16.20 sent is
        // what gets charged.
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("16.20", "AK1236154512139", "5512340002", "false", "206", "77");
        assertEquals("01", response.getResponseCode());
        assertEquals("16.20", response.getResponseAmount());
        assertEquals(before.subtract(new BigDecimal("16.20")), distributorBalance());
    }

    @Test
    public void finalCustomerBalanceIsTheSumOfItsTopUps() {
        // Phone 5512340003 is used by no other test in these classes, so its sum is just these two
        // top-ups: 100.00 for product 373 plus 50.00 for product 374.
        TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("5512340003", "124", "373");
        TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("5512340003", "124", "374");
        ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeGetBalanceByFinalCustomer("", "5512340003", "124");
        assertEquals("01", response.getResponseCode());
        assertEquals(new BigDecimal("150.00"), new BigDecimal(response.getResponseBalanceCustomer()));
    }

    @Test
    public void distributorBalanceIsRead() throws Exception {
        ResponseBalance response = TeleserviciosBillpaymentIntegration.getMyBalance();
        assertEquals("01", response.getResponseCode());
        // Holds as long as the charges made during the run stay below the 1000.00 the stub starts
        // with.
        assertTrue(new BigDecimal(response.getResponseBalance()).signum() > 0);
        assertTrue(response.getResponseBalance_f().startsWith("$"));
    }

    @Test
    public void identificationReadsTheMerchant() {
        ResponseIdentifyme response = TeleserviciosBillpaymentIntegration.identiFyme();
        assertEquals("01", response.getResponseCode());
        assertEquals("Comercio de Prueba", response.getNameEnterprise());
        assertEquals("Av. Reforma 100, Ciudad de Mexico", response.getAddressEnterprise());
        assertEquals("true", response.getValid());
    }

    /** What the call prints to the console. */
    static String printedBy(Runnable call) {
        // Swaps System.out for a buffer and restores the original in finally, so the console comes
        // back even when the call throws; anything another thread prints meanwhile is captured
        // too.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            call.run();
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    @Test
    public void driverMainPaysThroughTheService() {
        // Passes only if main's output contains the reply's tags as sent; the output doubles as
        // the assertion message, so a failure shows what was printed.
        String printed = printedBy(() -> TestTeleservicios.main(new String[0]));
        assertTrue(printed, printed.contains("<CODIGO>01</CODIGO>"));
        assertTrue(printed, printed.contains("<MONTO>16.20</MONTO>"));
    }
}
