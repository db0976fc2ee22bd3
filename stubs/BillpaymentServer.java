/*
 * Stand-in for the remote bill-payment service that TeleserviciosBillpaymentIntegration calls;
 * it is not that service. It serves the four paths of Constant's URLs over HTTPS on 127.0.0.1
 * (keystore stubs/stub.p12, password changeit), keeps one account, a small product table and the
 * recorded transactions in memory, and answers in the tagged text that the integration cuts apart.
 *
 * Start from the project root: java stubs/BillpaymentServer.java [port]   (default 8443)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BillpaymentServer {

    private static final String PATH = "/BuyTime/service/";
    // The one registered account: the credentials that the integration sends.
    private static final String DEVICE_CODE = "YOUR_DEVICE_CODE";
    private static final String PASSWORD = "YOUR_PASSWORD";
    private static final String DISTRIBUTOR_ID = "YOUR_DISTRIBUTOR_ID";
    private static final String BRANCH_ID = "YOUR_BRANCH_ID";
    private static final String MERCHANT_NAME = "Comercio de Prueba";
    private static final String MERCHANT_ADDRESS = "Av. Reforma 100, Ciudad de Mexico";
    private static final BigDecimal COMMISSION_RATE = new BigDecimal("0.03");

    // servicio, producto, idServicio, idProducto, idCatTipoServicio, tipoFront, hasDigitoVerificador, precio
    // (no price for bill payments: their amount comes with the request)
    private static final String[][] PRODUCTS = {
        {"Telcel", "Telcel 100", "124", "373", "1", "1", "false", "100.00"},
        {"Telcel", "Telcel 50", "124", "374", "1", "1", "false", "50.00"},
        {"Movistar", "Movistar 100", "125", "380", "1", "1", "false", "100.00"},
        {"Paquetes de Datos Movistar", "Datos Movistar 200", "126", "390", "1", "1", "false", "200.00"},
        {"Unefon", "Unefon 100", "127", "400", "1", "1", "false", "100.00"},
        {"Virgin Mobile", "Virgin 50", "128", "410", "1", "1", "false", "50.00"},
        {"CFE", "CFE Recibo de Luz", "77", "206", "2", "2", "true", null},
        {"TELMEX", "TELMEX Recibo Telefonico", "78", "207", "2", "2", "true", null},
        {"Loteria Regional", "Boleto Loteria", "99", "999", "3", "1", "false", "20.00"},
    };

    private static final List<String[]> transactions = new ArrayList<String[]>(); // telefono, referencia, idServicio, monto
    private static BigDecimal balance = new BigDecimal("1000.00");
    private static long lastTransactionId = 0;
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/stub.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // The default executor handles one exchange at a time, so the state needs no locking.
        server.createContext(PATH, BillpaymentServer::handle);
        server.start();
        System.out.println("BillpaymentServer escuchando en https://127.0.0.1:" + port + PATH);
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> form = parseForm(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            String operation = exchange.getRequestURI().getPath().substring(PATH.length());
            String error = checkAccount(form, operation.equals("abonar.do"));
            if (error != null) {
                reply = reply(error, "");
            } else if (operation.equals("getListaProducto.do")) {
                reply = listProducts();
            } else if (operation.equals("identifyMe.do")) {
                reply = reply("01", tag("NOMBRECOMERCIO", MERCHANT_NAME) + tag("DIRECCION", MERCHANT_ADDRESS) + tag("VALID", "true"));
            } else if (operation.equals("getSaldo.do")) {
                reply = reply("01", balanceTags(balance));
            } else if (operation.equals("abonar.do")) {
                reply = pay(form);
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=ISO-8859-1");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) throws java.io.UnsupportedEncodingException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "ISO-8859-1"), URLDecoder.decode(pair.substring(eq + 1), "ISO-8859-1"));
            }
        }
        return form;
    }

    /** The account check of every call; returns the error code, or null when it passes. */
    private static String checkAccount(Map<String, String> form, boolean withBranch) {
        String password = form.get("password");
        if (password == null || password.trim().isEmpty()) {
            return "42";
        } else if (!DEVICE_CODE.equals(form.get("codigoDispositivo"))) {
            return "41";
        } else if (!PASSWORD.equals(password)) {
            return "54";
        } else if (!DISTRIBUTOR_ID.equals(form.get("idDistribuidor"))) {
            return "46";
        } else if (withBranch && !BRANCH_ID.equals(form.get("idsucursal"))) {
            return "48";
        }
        return null;
    }

    private static String listProducts() {
        StringBuilder rows = new StringBuilder();
        for (String[] p : PRODUCTS) {
            rows.append("<producto servicio='").append(p[0]).append("' producto='").append(p[1])
                .append("' idServicio='").append(p[2]).append("' idProducto='").append(p[3])
                .append("' idCatTipoServicio='").append(p[4]).append("' tipoFront='").append(p[5])
                .append("' hasDigitoVerificador='").append(p[6]).append("'/>");
        }
        return reply("01", tag("PRODUCTOS", rows.toString()));
    }

    /** abonar.do: a top-up or bill payment with idProducto, a final customer's balance without. */
    private static String pay(Map<String, String> form) {
        String phone = form.get("telefono");
        String serviceId = form.get("idServicio");
        String productId = form.get("idProducto");
        String reference = blankToNull(form.get("referencia"));
        if (phone == null || !phone.matches("\\d{8,12}")) {
            return reply("43", "");
        }
        if (findProduct(2, serviceId) == null) {
            return reply("61", "");
        }
        if (productId == null) {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (String[] t : transactions) {
                if (t[0].equals(phone) && t[2].equals(serviceId) && (reference == null || reference.equals(t[1]))) {
                    sum = sum.add(new BigDecimal(t[3]));
                }
            }
            return reply("01", tag("SALDO", sum.toPlainString()));
        }
        String[] product = findProduct(3, productId);
        if (product == null) {
            return reply("60", "");
        }
        if (!product[2].equals(serviceId)) {
            return reply("62", "");
        }
        String requested = blankToNull(form.get("montoPago"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(requested != null ? requested : product[7]).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) { // not a number, or a bill payment sent with no amount
            return reply("04", "");
        }
        if (amount.signum() <= 0) {
            return reply("04", "");
        }
        if (amount.compareTo(balance) > 0) {
            return reply("02", "");
        }
        balance = balance.subtract(amount);
        transactions.add(new String[] {phone, reference, serviceId, amount.toPlainString()});
        BigDecimal commission = amount.multiply(COMMISSION_RATE).setScale(2, RoundingMode.HALF_UP);
        return reply("01", tag("COMISION", commission.toPlainString()) + tag("COMISION_F", money(commission))
                + tag("ID_TX", String.valueOf(++lastTransactionId))
                + tag("NUM_AUTORIZACION", String.format("%06d", random.nextInt(1000000)))
                + balanceTags(balance)
                + tag("FECHA", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()))
                + tag("MONTO", amount.toPlainString()));
    }

    private static String[] findProduct(int column, String value) {
        for (String[] p : PRODUCTS) {
            if (p[column].equals(value)) {
                return p;
            }
        }
        return null;
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static String balanceTags(BigDecimal amount) {
        return tag("SALDO", amount.toPlainString()) + tag("SALDO_F", money(amount));
    }

    private static String money(BigDecimal amount) {
        return String.format(Locale.US, "$%,.2f", amount);
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + value + "</" + name + ">";
    }

    private static String reply(String code, String fields) {
        return tag("CODIGO", code) + tag("TEXTO", TEXTS.get(code)) + fields;
    }

    private static final Map<String, String> TEXTS = new HashMap<String, String>();
    static {
        TEXTS.put("01", "Operacion realizada con exito.");
        TEXTS.put("02", "Saldo Insuficiente.");
        TEXTS.put("04", "Parametros invalidos.");
        TEXTS.put("41", "El codigo de dispositivo es invalido.");
        TEXTS.put("42", "El parametro Password no fue encontrado o viene en blanco.");
        TEXTS.put("43", "El numero telefonico debe ser de 8 a 12 digitos.");
        TEXTS.put("46", "IdDistributor Incorrecto.");
        TEXTS.put("48", "IdBranch Incorrecto.");
        TEXTS.put("54", "Password Incorrecto.");
        TEXTS.put("60", "Producto inexistente.");
        TEXTS.put("61", "Servicio inexistente.");
        TEXTS.put("62", "Producto no relacionado con el servicio.");
    }
}
