/*
 * Talks to a remote bill-payment service over HTTP. Each static method posts a form with the
 * device code, password and distributor id from Constant, plus its own fields, and then cuts
 * tagged values out of the reply with String.split instead of an XML parser. The catalog call
 * rebuilds a tree of services, catalogs and products. The other five copy CODIGO and TEXTO into a
 * response object and read more tags only on code "01". Calls share no state and need no order.
 * I/O and parse failures are caught and a partly filled object is returned, except in
 * getMyBalance, which rethrows them wrapped.
 */
package com.lormelor.teleservicios.access.proxy;

import com.lormelor.teleservicios.models.CatalogService;
import com.lormelor.teleservicios.models.Product;
import com.lormelor.teleservicios.models.Service;
import com.lormelor.teleservicios.responses.ResponseBalance;
import com.lormelor.teleservicios.responses.ResponseIdentifyme;
import com.lormelor.teleservicios.responses.ResponseListProducts;
import com.lormelor.teleservicios.responses.ResponsePurchaseProduct;
import com.lormelor.teleservicios.utils.Constant;
import com.lormelor.teleservicios.utils.HashMapService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Has no fields and only static methods, so no instance is needed. Each method creates, sends and
 * drops its own HttpClient and PostMethod, so one call's connection or reply never reaches
 * another.
 */
public class TeleserviciosBillpaymentIntegration {

    /**
     * Posts only the credentials to the product-list URL and builds the response in three steps:
     * first TEXTO and CODIGO, then a flat list of products cut from the PRODUCTOS block, then a
     * grouping of products into catalogs and of catalogs into the services from
     * Service.getServices. The code is not tested before the products are parsed. The returned
     * object is never null; on a 501 reply or any exception it holds only what was set before that
     * point.
     */
    public static ResponseListProducts getServicesResponse() {
        //process requested to billpayment API
        ResponseListProducts responseObject = new ResponseListProducts();
        HttpClient client = new HttpClient(); //Objeto HttpClient para hacer el llamado HTTPS 
        // PostMethod sends the parameters added below as a form-encoded request body. The URL and
        // every value here come from Constant, so this call takes no input from its caller.
        PostMethod method = new PostMethod(Constant.PARAM_URL_LIST_PRODUCT);
        // The same three credential parameters open the request in every method of this class;
        // only the URL and the extra fields differ.
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        BufferedReader br = null;
        try {
            // executeMethod blocks until the server answers and returns the HTTP status. A network
            // failure throws IOException, which the catch turns into a stderr line and a response
            // with nothing set.
            int returnCode = client.executeMethod(method);
            // Only status 501 is treated as a failed call. Any other status, 404 or 500 included,
            // goes to the parsing branch, where a body without the expected tags throws at the
            // first split and is caught below.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                System.err.println("El metodo no fue encontrado en esta URI");
                //Informacion de la respuesta recibida.
                String response = method.getResponseBodyAsString();
            } else { //lee la respuesta del servidor como stream de datos. 
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                // The body is read once into a String and every field below is cut from that one
                // value, so a large catalog reply is held entirely in memory.
                String response = method.getResponseBodyAsString();//String que almacena la respuesta recibida.
                // split takes a regular expression, but these tags hold no special characters, so
                // they match literally. For a body ...<TEXTO>OK</TEXTO>... the first split puts
                // OK</TEXTO>... at index 1 and the second leaves OK at index 0. If <TEXTO> is
                // absent, split returns a one-element array and [1] throws
                // ArrayIndexOutOfBoundsException.
                String[] textRgs = response.split("<TEXTO>")[1].split("</TEXTO>");
                // The code is stored but never tested in this method. The PRODUCTOS block below is
                // parsed whatever CODIGO says, so an error reply that lacks that block ends in the
                // catch with only text and code set.
                String[] codeRgs = response.split("<CODIGO>")[1].split("</CODIGO>");
                responseObject.setResponseText(textRgs[0]);
                responseObject.setResponseCode(codeRgs[0]);
              //mapear el String y guardarlo en una entidad Servicios
                String[] products = response.split("<PRODUCTOS>")[1].split("</PRODUCTOS>")[0].split("<");
                // products holds the PRODUCTOS block cut at each '<'. Every element from index 1
                // on is the text of one tag without its opening bracket, and index 0 is whatever
                // came before the first tag. mapServices stores each catalog name as both key and
                // value, so the HashMap works as a set of distinct names.
                Map<String, String> mapServices = new HashMap<String, String>();
                // productList keeps every product in reply order, duplicates included; it is
                // grouped by catalog only after the loop.
                List<Product> productList = new ArrayList<Product>();
                // The loop starts at 1 to skip the text before the first tag. Every later element
                // must contain producto servicio=' or the [1] index throws. Any other tag inside
                // the block, a closing tag included, therefore ends the whole parse in the catch
                // with services unset.
                for (int i = 1; i < products.length; i++) {
                    //Se recorre las linea de los productos
                    //Dentro de mis productos recibo todos los catalogos de servicios. 
                    mapServices.put(products[i].split("producto servicio='")[1].split("'")[0], products[i].split("producto servicio='")[1].split("'")[0]);
                   //Se agrega catalogo de servicio a los productos. 
                    Product product = new Product();
                    // The catalog name is the text after servicio=' up to the next single quote,
                    // so for producto servicio='A' producto='B' ... it is A. The same expression
                    // fills the map key above, which is what later ties this product to its
                    // catalog.
                    product.setNameCatalogServices(products[i].split("producto servicio='")[1].split("'")[0]);
                    // The element is first cut before idServicio= so that producto=' is searched
                    // only in its leading part. producto servicio=' cannot match, since it has a
                    // space, not =', after producto. With producto servicio='A' producto='B'
                    // idServicio='7', the part before idServicio= splits at producto=' into B' and
                    // the quote cut leaves B. This relies on producto coming before idServicio in
                    // the tag.
                    product.setNameProduct(products[i].split("idServicio=")[0].split("producto='")[1].split("'")[0]);
                    // The remaining fields use the same pattern: cut before the attribute expected
                    // next, then take the quoted value of the wanted one. If the marker attribute
                    // is missing, [0] is the whole element and the value is still found; if the
                    // wanted attribute is missing, [1] throws. Here idCatTipoServicio must come
                    // before tipoFront.
                    product.setIdCatalogService(products[i].split("tipoFront=")[0].split("idCatTipoServicio='")[1].split("'")[0]);
                    // idServicio must come before idProducto. A value ends at its first single
                    // quote, so a quote inside a value cuts it short.
                    product.setIdService(products[i].split("idProducto=")[0].split("idServicio='")[1].split("'")[0]);
                    // tipoFront must come before hasDigitoVerificador. idProducto and
                    // hasDigitoVerificador serve only as cut markers and are not stored on the
                    // Product.
                    product.setIdTypeFront(products[i].split("hasDigitoVerificador=")[0].split("tipoFront='")[1].split("'")[0]);
                    productList.add(product);
                    System.gc();
                }
                // Holds one CatalogService per distinct catalog name. Their order follows HashMap
                // iteration, which is not tied to the order of the reply, so the printed and
                // returned catalog order can differ from the server's.
                List<CatalogService> catalogServices1 = new ArrayList<CatalogService>();
                //se recorre el hashmap para buscar los productos
                Iterator<Map.Entry<String, String>> it = mapServices.entrySet().iterator();
                // Declared outside the loop but given a new list on each pass, so no two catalogs
                // share a product list.
                List<Product> ProductsByCatalogServices;
                //lleno clase catalago de servicios con sus prodcutos
                while (it.hasNext()) {
                    // Without this fresh list every catalog would hold the same list and show all
                    // products seen so far.
                    ProductsByCatalogServices = new ArrayList<Product>();
                    Map.Entry<String, String> e = it.next();
                    // The map key is the catalog name; the value is the same string and is not
                    // read.
                    CatalogService catalogService = new CatalogService(e.getKey());
                    //recorro mis productos
                    for (Product p : productList) {
                        //se ligan a sus respectivos catalogos de servicios
                        if (p.getNameCatalogServices().equals(e.getKey())) {
                            // Each product is matched by exact catalog name, so this scan costs
                            // catalogs times products comparisons: 3 catalogs and 40 products give
                            // 120. Every product's catalog name was put in the map, so each
                            // product lands in exactly one catalog.
                            ProductsByCatalogServices.add(p);
                        }
                    }
                    // Every key came from a product, so every catalog built here holds at least
                    // one product; no empty catalog reaches the services.
                    catalogService.setProduct(ProductsByCatalogServices);
                    catalogServices1.add(catalogService);
                }
                //se crear una lista de servicios para asociarla a la respuesta
                //obtencion de los servicios
                List<Service> services = Service.getServices();
                // The result of getValueHasmapByKey is used to turn a catalog name into a service
                // name. It is stored on the catalog and compared with each service's name, and a
                // new instance is made on each call.
                HashMapService hashMapService = new HashMapService();
                List<CatalogService> listCatalogServices;
                // For each service from Service.getServices, a new list collects the catalogs
                // whose mapped service name equals that service's name. Every service gets a list,
                // empty if nothing matches. A catalog whose mapped name equals no service's name
                // is left out of the response.
                for (Service s : services) {
                    //Cattalogo de servicios clasificados por servicio 
                    listCatalogServices = new ArrayList<CatalogService>();
                    for (CatalogService cl : catalogServices1) {
                        // The mapped name is set before the comparison because the comparison
                        // reads it back from the catalog. It is recomputed for every catalog on
                        // every service pass, so with 5 services and 3 catalogs the lookup runs 15
                        // times.
                        cl.setNameServices(hashMapService.getValueHasmapByKey(cl.getName()));
                        if (s.getNameService().equals(cl.getNameServices())) {
                            listCatalogServices.add(cl);
                        }
                    }
                    // Any catalog list already on the Service object is replaced, not merged.
                    s.setCatalogServices(listCatalogServices);
                }
                // The services are attached before the console dump below, so an exception while
                // printing still leaves them on the response.
                responseObject.setServices(services);
                // imprimiendo todo por pantalla
                for (Service s : services) {
                    // Prints the finished tree to stdout: each service name, its catalog names
                    // and, per product, the product name and front type.
                    System.out.println("NOMBRE DEL SERVICIO:" + s.getNameService());
                    for (CatalogService cs : s.getCatalogServices()) {
                        System.out.println("*NOMBRE DE CATALOGOS:");
                        System.out.println(cs.getName());
                        for (Product p : cs.getProduct()) {
                            System.out.println(".NOMBRE DE PRODUCTOS:" + s.getNameService());
                            System.out.println(p.getNameProduct());
                            System.out.println(p.getIdTypeFront());
                        }
                    }
                    System.out.println("\n");
                }
            }
        } catch (Exception e) {
            // Any exception, including the ArrayIndexOutOfBoundsException from a missing tag, is
            // printed to stderr and not rethrown. The caller gets the response with whatever was
            // set before the failure, which may be nothing.
            System.err.println(e);
        } finally {
            // finally runs on every path, including the 501 branch and after a caught exception,
            // so the connection is released each time.
            method.releaseConnection();
            // br is still null on the 501 branch, or when the failure came before it was created,
            // hence the check; an error while closing is ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception fe) {
                }
            }
        }
        // A 501 reply and a failure before the first split both leave every field unset, so the
        // caller cannot tell them apart from the returned object.
        return responseObject;
    }

    /**
     *
     * @param phoneNumber
     * @param serviceId
     * @param productId
     * @return
     */
    public static ResponsePurchaseProduct executeTransactionByTypeAirTime(String phoneNumber, String serviceId, String productId) {
        //process requested to billpayment API
        ResponsePurchaseProduct responsePurchaseProduct = new ResponsePurchaseProduct();
        // Tops up airtime on abonar.do with phone, service and product. A reply missing CODIGO or
        // TEXTO, or a code "01" reply missing any field, is logged and the fields read until then
        // are returned. No finally block releases the connection or closes the reader here.
        HttpClient client = new HttpClient(); //Objeto HttpClient para hacer el llamado HTTPS 
        // The airtime, service-payment and customer-balance methods all post to PARAM_URL_PAY and
        // differ only in the parameters they send. This one sends phone, service id, branch id and
        // product id, but no reference or amount.
        PostMethod method = new PostMethod(Constant.PARAM_URL_PAY);
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        // phoneNumber, serviceId and productId are sent as given. This method checks none of them,
        // so a bad value shows up only as the reply code.
        method.addParameter(Constant.PARAM_PHONE_NUMBER, phoneNumber); //Agrega el telefono del cliente final
        method.addParameter(Constant.PARAM_SERVICE_ID, serviceId); //Agrega el ID del servicio. 
        // The branch id comes from Constant and is sent only by the three methods that use
        // PARAM_URL_PAY, not by the catalog, balance and identify calls.
        method.addParameter(Constant.PARAM_ID_SUCURSAL, Constant.PARAM_ID_SUCURSAL_VALUE); //Agrega el id sucursal del codigo del dispositivo. 
        method.addParameter(Constant.PARAM_PRODUCT_ID, productId); //Agrega el ID del producto. 
        BufferedReader br = null;
        String response = null;
        int returnCode = 0;
        try {
            returnCode = client.executeMethod(method);
            // On 501 the body is read but nothing is parsed, so the response comes back with every
            // field unset and no exception.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                System.err.println("El metodo no fue encontrado en esta URI");
            } else { //lee la respuesta del servidor como stream de datos. 
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                response = method.getResponseBodyAsString();
                // The raw reply is printed before any parsing, so it reaches the console even when
                // the tags below are missing. The service-payment method prints only after CODIGO
                // and TEXTO were read.
                System.out.println(response);
                // CODIGO is read before TEXTO. If CODIGO is missing nothing is set; if only TEXTO
                // is missing, the code is already on the response when the exception is caught.
                responsePurchaseProduct.setResponseCode(response.split("<CODIGO>")[1].split("</CODIGO>")[0]);
                responsePurchaseProduct.setResponseText(response.split("<TEXTO>")[1].split("</TEXTO>")[0]);
                // The text between the tags is used as is, with no trimming. So <CODIGO>
                // 01</CODIGO> yields " 01", which equals no code in this chain; only the exact
                // string 01 reads the transaction fields.
                if (responsePurchaseProduct.getResponseCode().equals("01")) {
                    //Lectura de los datos de respuesta recibidos y asignación para cada uno de los datos enviados.
                    responsePurchaseProduct.setResponseCommission(response.split("<COMISION>")[1].split("</COMISION>")[0]);
                    // COMISION and COMISION_F do not collide. The opener <COMISION> needs > right
                    // after the name, while <COMISION_F> has _ there, so each split finds only its
                    // own tag. SALDO and SALDO_F work the same way.
                    responsePurchaseProduct.setResponseCommission_f(response.split("<COMISION_F>")[1].split("</COMISION_F>")[0]);
                    responsePurchaseProduct.setResponseTransactionNumber(response.split("<ID_TX>")[1].split("</ID_TX>")[0]);
                    // Each value is the text up to its own closing tag, taken as is, so spaces or
                    // line breaks inside the element stay in the stored string.
                    responsePurchaseProduct.setResponseAuthorizationNumber(response.split("<NUM_AUTORIZACION>")[1].split("</NUM_AUTORIZACION>")[0]);
                    responsePurchaseProduct.setResponseBalance(response.split("<SALDO>")[1].split("</SALDO>")[0]);
                    responsePurchaseProduct.setResponseBalance_f(response.split("<SALDO_F>")[1].split("</SALDO_F>")[0]);
                    // The date and amount are kept as the reply's strings; nothing here parses
                    // them into a date or a number.
                    responsePurchaseProduct.setResponseDateTransaction(response.split("<FECHA>")[1].split("</FECHA>")[0]);
                    responsePurchaseProduct.setResponseAmount(response.split("<MONTO>")[1].split("</MONTO>")[0]);
                } else if (responsePurchaseProduct.getResponseCode().equals("11")) {
                   // Each listed code other than 01 only writes a SEVERE log record and a matching
                   // console line. None sets further fields, so the caller has to read
                   // getResponseCode and getResponseText itself.
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 11. Dispositivo no Identificado");
                    System.out.println("Error 11. Dispositivo no Identificado");

                } else if (responsePurchaseProduct.getResponseCode().equals("02")) {
                    // The codes are tested in a fixed order, but each test is an exact equality,
                    // so the order does not change which branch runs.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 02. Saldo Insuficiente");
                    System.out.println("Error 02. Saldo insuficiente");

                } else if (responsePurchaseProduct.getResponseCode().equals("03")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 03. Error en la conexion");
                    System.out.println("Error 03. Error en la conexion");

                } else if (responsePurchaseProduct.getResponseCode().equals("04")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 04. Parametros Invalidos");
                    System.out.println("Error 04. Parametros Invalidos");

                } else if (responsePurchaseProduct.getResponseCode().equals("41")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 41. Codigo del dispositivo invalido");
                    System.out.println("Error 41. Codigo del dispositivo invalido");

                } else if (responsePurchaseProduct.getResponseCode().equals("42")) {
                        Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 42. Parametro password no fué encontrado o viene en blanco");
                    System.out.println("Error 42. Parametro password no fué encontrado o viene en blanco");

                } else if (responsePurchaseProduct.getResponseCode().equals("43")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 43.  El numero de telefono debe ser entre 8 y 10 digitos");
                    System.out.println("Error 43. El numero de telefono debe ser entre 8 y 10 digitos");

                } else if (responsePurchaseProduct.getResponseCode().equals("44")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 44. Idservicio es incorrecto");
                    System.out.println("Error 44. Idservicio es incorrecto");

                } else if (responsePurchaseProduct.getResponseCode().equals("45")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 45. idProducto Incorrecto");
                    System.out.println("Error 45. idProducto Incorrecto ");
                } else if (responsePurchaseProduct.getResponseCode().equals("46")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 46 IdDistribuidor Incorrecto . ");
                    System.out.println("Error 46. IdDistribuidor Incorrecto");
                } else if (responsePurchaseProduct.getResponseCode().equals("47")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 47. Formato de hora local invalido ");
                    System.out.println("Error 47.Formato de hora local invalido");

                } else if (responsePurchaseProduct.getResponseCode().equals("48")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 48. idSucursalIncorrecto");
                    System.out.println("Error 48. idSucursalIncorrecto");

                } else if (responsePurchaseProduct.getResponseCode().equals("05")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 05. Identidad Invalida ");
                    System.out.println("Error 05. Identidad Invalida");

                } else if (responsePurchaseProduct.getResponseCode().equals("06")) {
                    // Like the other codes, 06 is only reported. This method calls executeMethod
                    // once and never resends the request, so any retry is up to the caller.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 06. Transacción aplicada anteriormente(Recientemente)");
                    System.out.println("Error 06. Transacción aplicada anteriormente(Recientemente)");

                } else if (responsePurchaseProduct.getResponseCode().equals("51")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 51. Dispositivo no registrado");
                    System.out.println("Error 51. Dispositivo no registrado");
                } else if (responsePurchaseProduct.getResponseCode().equals("52")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 52. Las Credenciales no pertenecen al distribuidor ");
                    System.out.println("Error 52. Las Credenciales no pertenecen al distribuidor ");

                } else if (responsePurchaseProduct.getResponseCode().equals("53")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 53. Password no generado por el administrador ");
                    System.out.println("Error 53. Password no generado por el administrador ");

                } else if (responsePurchaseProduct.getResponseCode().equals("54")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 54. Password incorrecto ");
                    System.out.println("Error 54.  Password incorrecto ");

                } else if (responsePurchaseProduct.getResponseCode().equals("60")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 60.Producto inexistente");
                    System.out.println("Error 60. Producto inexistente");

                } else if (responsePurchaseProduct.getResponseCode().equals("61")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 61. Servicio inexistente ");
                    System.out.println("Error 61. Servicio inexistente");

                } else if (responsePurchaseProduct.getResponseCode().equals("62")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 62. Producto no relacionado al servicio");
                    System.out.println("Error 62. Producto no relacionado al servicio");

                } else if (responsePurchaseProduct.getResponseCode().equals("70")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 70 . La Transaccion no fue aplicada");
                    System.out.println("Error 70 . La Transaccion no fue aplicada");

                } else if (responsePurchaseProduct.getResponseCode().equals("71")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 71. La Transaccion Aplicada exitosamente");
                    System.out.println("Error 71. La Transaccion Aplicada exitosamente");

                } else if (responsePurchaseProduct.getResponseCode().equals("81")) {
                      Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 81. El sistema esta efectuando un mantenimiento intente mas tarde");
                    System.out.println("Error 81. El sistema esta efectuando un mantenimiento intente mas tarde ");

                } else if (responsePurchaseProduct.getResponseCode().equals("82")) {
                    // 82 is the last code tested. Any other value, such as 99, falls through with
                    // only code and text set and nothing logged.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 82. Tiempo de espera alcanzado, La transacción no fué registrada ");
                    System.out.println("Error 82.  Tiempo de espera alcanzado, La transacción no fué registrada ");

                }
            }
        } catch (IOException | RuntimeException ex) {
            // Network and parse errors are logged and the result is returned as far as it was
            // read, so a null response code means no reply of the service was read.
            Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The response object is returned on every path and is never null; success shows only as
        // code 01 with the transaction fields set.
        return responsePurchaseProduct;
    }

    /**
     * Pays a service bill on the same abonar.do endpoint, adding reference and amount. The amount
     * is sent as the caller's string with no checks. Parsing, code handling and failure behaviour
     * match the airtime method. Nothing is released in a finally block.
     */
    public static ResponsePurchaseProduct executeTransactionByTypePaymentServices(String amount, String referenceServices, String phone, String checkDigit, String productId, String serviceId) {
        ResponsePurchaseProduct responsePurchaseProduct = new ResponsePurchaseProduct();
        HttpClient client = new HttpClient();  //Objeto HttpClient para hacer el llamado HTTPS 
        // Same URL as the airtime and customer-balance methods; this variant adds the reference
        // and amount on top of the airtime parameters.
        PostMethod method = new PostMethod(Constant.PARAM_URL_PAY);
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        method.addParameter(Constant.PARAM_PHONE_NUMBER, phone); //Agrega el telefono del cliente final
        // referenceServices is sent as given, with no format check here.
        method.addParameter(Constant.PARAM_REFERENCE_SERVICES, referenceServices); //Agrega el Número de referencia en el caso de pago de servicios. 
        method.addParameter(Constant.PARAM_MONTO_PAGO, amount); //Agrega el monto del pago. 
        method.addParameter(Constant.PARAM_SERVICE_ID, serviceId); //Agrega el ID del servicio. 
        method.addParameter(Constant.PARAM_ID_SUCURSAL, Constant.PARAM_ID_SUCURSAL_VALUE); //Agrega el id sucursal del codigo del dispositivo. 
        // The product id is sent here as in the airtime method, whereas the customer-balance
        // method leaves it out.
        method.addParameter(Constant.PARAM_PRODUCT_ID, productId); //Agrega el ID del producto. 
        BufferedReader br = null;
        String response = null;
        int returnCode = 0;
        try {
            returnCode = client.executeMethod(method);
            // On 501 nothing is parsed and every field stays unset.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                System.err.println("El metodo no fue encontrado en esta URI");
            } else {
                //lee la respuesta del servidor como stream de datos. 
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                response = method.getResponseBodyAsString();
                // CODIGO and TEXTO are parsed before printing, so a reply without them throws
                // before it is printed.
                responsePurchaseProduct.setResponseCode(response.split("<CODIGO>")[1].split("</CODIGO>")[0]);
                responsePurchaseProduct.setResponseText(response.split("<TEXTO>")[1].split("</TEXTO>")[0]);
                System.out.println(response);
                // On 01 the same eight tags as in the airtime reply are needed, read in the same
                // order. If NUM_AUTORIZACION is missing, the two commissions and the transaction
                // id are already set, while the authorization, balances, date and amount stay
                // unset.
                if (responsePurchaseProduct.getResponseCode().equals("01")) {

                    //Lectura de los datos de respuesta recibidos y asignación para cada uno de los datos enviados.
                    responsePurchaseProduct.setResponseCommission(response.split("<COMISION>")[1].split("</COMISION>")[0]);
                    responsePurchaseProduct.setResponseCommission_f(response.split("<COMISION_F>")[1].split("</COMISION_F>")[0]);
                    responsePurchaseProduct.setResponseTransactionNumber(response.split("<ID_TX>")[1].split("</ID_TX>")[0]);
                    responsePurchaseProduct.setResponseAuthorizationNumber(response.split("<NUM_AUTORIZACION>")[1].split("</NUM_AUTORIZACION>")[0]);
                    responsePurchaseProduct.setResponseBalance(response.split("<SALDO>")[1].split("</SALDO>")[0]);
                    responsePurchaseProduct.setResponseBalance_f(response.split("<SALDO_F>")[1].split("</SALDO_F>")[0]);
                    responsePurchaseProduct.setResponseDateTransaction(response.split("<FECHA>")[1].split("</FECHA>")[0]);
                    responsePurchaseProduct.setResponseAmount(response.split("<MONTO>")[1].split("</MONTO>")[0]);

                } else if (responsePurchaseProduct.getResponseCode().equals("11")) {
                    // This chain matches the airtime method's code for code. The same list appears
                    // in five methods here, so a code added to one has to be added to each to be
                    // logged alike.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 11. Dispositivo no Identificado");
                    System.out.println("Error 11. Dispositivo no Identificado");

                } else if (responsePurchaseProduct.getResponseCode().equals("02")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 02. Saldo Insuficiente");
                    System.out.println("Error 02. Saldo insuficiente");

                } else if (responsePurchaseProduct.getResponseCode().equals("03")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 03. Error en la conexion");
                    System.out.println("Error 03. Error en la conexion");

                } else if (responsePurchaseProduct.getResponseCode().equals("04")) {
                     Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 04. Parametros Invalidos");
                    System.out.println("Error 04. Parametros Invalidos");

                } else if (responsePurchaseProduct.getResponseCode().equals("41")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 41. Codigo del dispositivo invalido");
                    System.out.println("Error 41. Codigo del dispositivo invalido");

                } else if (responsePurchaseProduct.getResponseCode().equals("42")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 42. Parametro password no fué encontrado o viene en blanco");
                    System.out.println("Error 42. Parametro password no fué encontrado o viene en blanco");

                } else if (responsePurchaseProduct.getResponseCode().equals("43")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 43.  El numero de telefono debe ser entre 8 y 10 digitos");
                    System.out.println("Error 43. El numero de telefono debe ser entre 8 y 10 digitos");

                } else if (responsePurchaseProduct.getResponseCode().equals("44")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 44. Idservicio es incorrecto");
                    System.out.println("Error 44. Idservicio es incorrecto");

                } else if (responsePurchaseProduct.getResponseCode().equals("45")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 45. idProducto Incorrecto");
                    System.out.println("Error 45. idProducto Incorrecto ");

                } else if (responsePurchaseProduct.getResponseCode().equals("46")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 46 IdDistribuidor Incorrecto . ");
                    System.out.println("Error 46. IdDistribuidor Incorrecto");

                } else if (responsePurchaseProduct.getResponseCode().equals("47")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 47. Formato de hora local invalido ");
                    System.out.println("Error 47.Formato de hora local invalido");

                } else if (responsePurchaseProduct.getResponseCode().equals("48")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 48. idSucursalIncorrecto");
                    System.out.println("Error 48. idSucursalIncorrecto");

                } else if (responsePurchaseProduct.getResponseCode().equals("05")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 05. Identidad Invalida ");
                    System.out.println("Error 05. Identidad Invalida");

                } else if (responsePurchaseProduct.getResponseCode().equals("06")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 06. Transacción aplicada anteriormente(Recientemente)");
                    // A 06 reply, like every code other than 01, leaves the commission,
                    // transaction and balance fields unset; only code and text describe the
                    // outcome.
                    System.out.println("Error 06. Transacción aplicada anteriormente(Recientemente)");

                } else if (responsePurchaseProduct.getResponseCode().equals("51")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 51. Dispositivo no registrado");
                    System.out.println("Error 51. Dispositivo no registrado");

                } else if (responsePurchaseProduct.getResponseCode().equals("52")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 52. Las Credenciales no pertenecen al distribuidor ");
                    System.out.println("Error 52. Las Credenciales no pertenecen al distribuidor ");

                } else if (responsePurchaseProduct.getResponseCode().equals("53")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 53. Password no generado por el administrador ");
                    System.out.println("Error 53. Password no generado por el administrador ");

                } else if (responsePurchaseProduct.getResponseCode().equals("54")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 54. Password incorrecto ");
                    System.out.println("Error 54.  Password incorrecto ");

                } else if (responsePurchaseProduct.getResponseCode().equals("60")) {
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 60.Producto inexistente");
                    System.out.println("Error 60. Producto inexistente");

                } else if (responsePurchaseProduct.getResponseCode().equals("61")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 61. Servicio inexistente ");
                    System.out.println("Error 61. Servicio inexistente");

                } else if (responsePurchaseProduct.getResponseCode().equals("62")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 62. Producto no relacionado al servicio");
                    System.out.println("Error 62. Producto no relacionado al servicio");

                } else if (responsePurchaseProduct.getResponseCode().equals("70")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 70 . La Transaccion no fue aplicada");
                    System.out.println("Error 70 . La Transaccion no fue aplicada");

                } else if (responsePurchaseProduct.getResponseCode().equals("71")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 71. La Transaccion Aplicada exitosamente");
                    System.out.println("Error 71. La Transaccion Aplicada exitosamente");

                } else if (responsePurchaseProduct.getResponseCode().equals("81")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 81. El sistema esta efectuando un mantenimiento intente mas tarde");
                    System.out.println("Error 81. El sistema esta efectuando un mantenimiento intente mas tarde ");

                } else if (responsePurchaseProduct.getResponseCode().equals("82")) {
                   // Codes beyond this list fall through without any log record here too.
                   Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 82. Tiempo de espera alcanzado, La transacción no fué registrada ");
                    System.out.println("Error 82.  Tiempo de espera alcanzado, La transacción no fué registrada ");

                }
            }
        } catch (IOException | RuntimeException ex) {
            // I/O failures and malformed replies are logged; the fields read so far are returned.
            Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, ex);
        }
        return responsePurchaseProduct;
    }

    /**
     * Posts to abonar.do without product or amount parameters, with the reference, phone and
     * service. On "01" the final customer's balance is read from SALDO into
     * responseBalanceCustomer; the transaction fields stay unset in every branch.
     */
    public static ResponsePurchaseProduct executeGetBalanceByFinalCustomer(String referenceServices, String phone, String serviceId) {
        ResponsePurchaseProduct responsePurchaseProduct = new ResponsePurchaseProduct();
        HttpClient client = new HttpClient(); //Objeto HttpClient para hacer el llamado HTTPS 
        // Same URL as both payment methods. Here the request carries phone, reference, branch id
        // and service id, with no product id and no amount.
        PostMethod method = new PostMethod(Constant.PARAM_URL_PAY);
        //Agregar parametros al request.
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        method.addParameter(Constant.PARAM_PHONE_NUMBER, phone); //Agrega el telefono del cliente final
        method.addParameter(Constant.PARAM_REFERENCE_SERVICES, referenceServices); //Agrega el Número de referencia en el caso de pago de servicios. 
        method.addParameter(Constant.PARAM_ID_SUCURSAL, Constant.PARAM_ID_SUCURSAL_VALUE); //Agrega el id sucursal del codigo del dispositivo. 
        method.addParameter(Constant.PARAM_SERVICE_ID, serviceId); //Agrega el ID del servicio. 
        BufferedReader br = null;
        String response = null;
        int returnCode = 0;
        try {
            returnCode = client.executeMethod(method);
            // A 501 reply returns an object with nothing set, as in the other methods.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                System.err.println("El metodo no fue encontrado en esta URI");
            } else {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                response = method.getResponseBodyAsString();
                // A missing CODIGO or TEXTO tag throws a runtime exception, caught below.
                responsePurchaseProduct.setResponseCode(response.split("<CODIGO>")[1].split("</CODIGO>")[0]);
                responsePurchaseProduct.setResponseText(response.split("<TEXTO>")[1].split("</TEXTO>")[0]);
                // The reply is printed only after CODIGO and TEXTO were parsed, so a reply missing
                // either never reaches the console.
                System.out.println(response);

                // Only "01" reads the final customer's balance from SALDO.
                if (responsePurchaseProduct.getResponseCode().equals("01")) {
                    // Unlike the payment methods, SALDO_F is not needed here, so a 01 reply
                    // holding only SALDO is complete. setResponseBalance is never called in this
                    // method.
                    responsePurchaseProduct.setResponseBalanceCustomer(response.split("<SALDO>")[1].split("</SALDO>")[0]);
                } else if (responsePurchaseProduct.getResponseCode().equals("11")) {
                    // The error list is the same as in the payment methods, including codes about
                    // product ids, even though this call sends none.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 11. Dispositivo no Identificado");
                    System.out.println("Error 11. Dispositivo no Identificado");
                } else if (responsePurchaseProduct.getResponseCode().equals("02")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 02. Saldo Insuficiente");
                    System.out.println("Error 02. Saldo insuficiente");
                } else if (responsePurchaseProduct.getResponseCode().equals("03")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 03. Error en la conexion");
                    System.out.println("Error 03. Error en la conexion");
                } else if (responsePurchaseProduct.getResponseCode().equals("04")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 04. Parametros Invalidos");
                    System.out.println("Error 04. Parametros Invalidos");
                } else if (responsePurchaseProduct.getResponseCode().equals("41")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 41. Codigo del dispositivo invalido");
                    System.out.println("Error 41. Codigo del dispositivo invalido");
                } else if (responsePurchaseProduct.getResponseCode().equals("42")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 42. Parametro password no fué encontrado o viene en blanco");
                    System.out.println("Error 42. Parametro password no fué encontrado o viene en blanco");
                } else if (responsePurchaseProduct.getResponseCode().equals("43")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 43.  El numero de telefono debe ser entre 8 y 10 digitos");
                    System.out.println("Error 43. El numero de telefono debe ser entre 8 y 10 digitos");
                } else if (responsePurchaseProduct.getResponseCode().equals("44")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 44. Idservicio es incorrecto");
                    System.out.println("Error 44. Idservicio es incorrecto");
                } else if (responsePurchaseProduct.getResponseCode().equals("45")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 45. idProducto Incorrecto");
                    System.out.println("Error 45. idProducto Incorrecto ");
                } else if (responsePurchaseProduct.getResponseCode().equals("46")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 46 IdDistribuidor Incorrecto . ");
                    System.out.println("Error 46. IdDistribuidor Incorrecto");
                } else if (responsePurchaseProduct.getResponseCode().equals("47")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 47. Formato de hora local invalido ");
                    System.out.println("Error 47.Formato de hora local invalido");
                } else if (responsePurchaseProduct.getResponseCode().equals("48")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 48. idSucursalIncorrecto");
                    System.out.println("Error 48. idSucursalIncorrecto");
                } else if (responsePurchaseProduct.getResponseCode().equals("05")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 05. Identidad Invalida ");
                    System.out.println("Error 05. Identidad Invalida");
                } else if (responsePurchaseProduct.getResponseCode().equals("06")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 06. Transacción aplicada anteriormente(Recientemente)");
                    System.out.println("Error 06. Transacción aplicada anteriormente(Recientemente)");
                } else if (responsePurchaseProduct.getResponseCode().equals("51")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 51. Dispositivo no registrado");
                    System.out.println("Error 51. Dispositivo no registrado");
                } else if (responsePurchaseProduct.getResponseCode().equals("52")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 52. Las Credenciales no pertenecen al distribuidor ");
                    System.out.println("Error 52. Las Credenciales no pertenecen al distribuidor ");
                } else if (responsePurchaseProduct.getResponseCode().equals("53")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 53. Password no generado por el administrador ");
                    System.out.println("Error 53. Password no generado por el administrador ");
                } else if (responsePurchaseProduct.getResponseCode().equals("54")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 54. Password incorrecto ");
                    System.out.println("Error 54.  Password incorrecto ");
                } else if (responsePurchaseProduct.getResponseCode().equals("60")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 60.Producto inexistente");
                    System.out.println("Error 60. Producto inexistente");
                } else if (responsePurchaseProduct.getResponseCode().equals("61")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 61. Servicio inexistente ");
                    System.out.println("Error 61. Servicio inexistente");
                } else if (responsePurchaseProduct.getResponseCode().equals("62")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 62. Producto no relacionado al servicio");
                    System.out.println("Error 62. Producto no relacionado al servicio");
                } else if (responsePurchaseProduct.getResponseCode().equals("70")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 70 . La Transaccion no fue aplicada");
                    System.out.println("Error 70 . La Transaccion no fue aplicada");
                } else if (responsePurchaseProduct.getResponseCode().equals("71")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 71. La Transaccion Aplicada exitosamente");
                    System.out.println("Error 71. La Transaccion Aplicada exitosamente");
                } else if (responsePurchaseProduct.getResponseCode().equals("81")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 81. El sistema esta efectuando un mantenimiento intente mas tarde");
                    System.out.println("Error 81. El sistema esta efectuando un mantenimiento intente mas tarde ");
                } else if (responsePurchaseProduct.getResponseCode().equals("82")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 82. Tiempo de espera alcanzado, La transacción no fué registrada ");
                    // This is the last code tested; any other code leaves only code and text set.
                    System.out.println("Error 82.  Tiempo de espera alcanzado, La transacción no fué registrada  ");
                }
            }
        } catch (IOException | RuntimeException ex) {
            // I/O failures and malformed replies are logged; the fields read so far are returned.
            Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, ex);
        }
        return responsePurchaseProduct;
    }

    /**
     * Method: Get Balance
     * <p>
     * Return Balance
     *
     * @return ResponseBalance responseBalance
     */
    public static ResponseBalance getMyBalance() throws Exception {
        // Unlike the other methods, this object reaches the caller only when no exception occurs;
        // any failure leaves the method through the rethrow below.
        ResponseBalance responseBalance = new ResponseBalance();
        HttpClient client = new HttpClient(); //Objeto HttpClient para hacer el llamado HTTPS 
        // Posts to the balance URL with only the three credential parameters: no phone, branch,
        // service or product.
        PostMethod method = new PostMethod(Constant.PARAM_URL_GET_BALANCE);
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        BufferedReader br = null;
        String response = null;
        int returnCode = 0;
        try {
            returnCode = client.executeMethod(method);
            // A 501 reply is not an exception here either; the method returns normally with an
            // empty ResponseBalance.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                System.err.println("El metodo no fue encontrado en esta URI");
            } else { //lee la respuesta del servidor como stream de datos. 
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                response = method.getResponseBodyAsString();
                // CODIGO is read before TEXTO. Because the catch rethrows, a reply missing either
                // makes the call throw instead of returning a half-filled object.
                responseBalance.setResponseCode(response.split("<CODIGO>")[1].split("</CODIGO>")[0]);
                responseBalance.setResponseText(response.split("<TEXTO>")[1].split("</TEXTO>")[0]);
                System.out.println(response);
                // On 01 both SALDO and SALDO_F are needed. With SALDO present and SALDO_F missing,
                // the balance already read is lost, because the exception propagates instead of
                // the object being returned.
                if (responseBalance.getResponseCode().equals("01")) {
                    responseBalance.setResponseBalance(response.split("<SALDO>")[1].split("</SALDO>")[0]);
                    responseBalance.setResponseBalance_f(response.split("<SALDO_F>")[1].split("</SALDO_F>")[0]);
                } else if (responseBalance.getResponseCode().equals("11")) {
                    // Non-01 codes return normally with only code and text set; only I/O and parse
                    // failures throw.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 11. Dispositivo no Identificado");
                    System.out.println("Error 11. Dispositivo no Identificado");
                } else if (responseBalance.getResponseCode().equals("02")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 02. Saldo Insuficiente");
                    System.out.println("Error 02. Saldo insuficiente");
                } else if (responseBalance.getResponseCode().equals("03")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 03. Error en la conexion");
                    System.out.println("Error 03. Error en la conexion");
                } else if (responseBalance.getResponseCode().equals("04")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 04. Parametros Invalidos");
                    System.out.println("Error 04. Parametros Invalidos");
                } else if (responseBalance.getResponseCode().equals("41")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 41. Codigo del dispositivo invalido");
                    System.out.println("Error 41. Codigo del dispositivo invalido");
                } else if (responseBalance.getResponseCode().equals("42")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 42. Parametro password no fué encontrado o viene en blanco");
                    System.out.println("Error 42. Parametro password no fué encontrado o viene en blanco");
                } else if (responseBalance.getResponseCode().equals("43")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 43.  El numero de telefono debe ser entre 8 y 10 digitos");
                    System.out.println("Error 43. El numero de telefono debe ser entre 8 y 10 digitos");
                } else if (responseBalance.getResponseCode().equals("44")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 44. Idservicio es incorrecto");
                    System.out.println("Error 44. Idservicio es incorrecto");
                } else if (responseBalance.getResponseCode().equals("45")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 45. idProducto Incorrecto");
                    System.out.println("Error 45. idProducto Incorrecto ");
                } else if (responseBalance.getResponseCode().equals("46")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 46 IdDistribuidor Incorrecto . ");
                    System.out.println("Error 46. IdDistribuidor Incorrecto");
                } else if (responseBalance.getResponseCode().equals("47")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 47. Formato de hora local invalido ");
                    System.out.println("Error 47.Formato de hora local invalido");
                } else if (responseBalance.getResponseCode().equals("48")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 48. idSucursalIncorrecto");
                    System.out.println("Error 48. idSucursalIncorrecto");
                } else if (responseBalance.getResponseCode().equals("05")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 05. Identidad Invalida ");
                    System.out.println("Error 05. Identidad Invalida");
                } else if (responseBalance.getResponseCode().equals("06")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 06. Transacción aplicada anteriormente(Recientemente)");
                    System.out.println("Error 06. Transacción aplicada anteriormente(Recientemente)");
                } else if (responseBalance.getResponseCode().equals("51")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 51. Dispositivo no registrado");
                    System.out.println("Error 51. Dispositivo no registrado");
                } else if (responseBalance.getResponseCode().equals("52")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 52. Las Credenciales no pertenecen al distribuidor ");
                    System.out.println("Error 52. Las Credenciales no pertenecen al distribuidor ");
                } else if (responseBalance.getResponseCode().equals("53")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 53. Password no generado por el administrador ");
                    System.out.println("Error 53. Password no generado por el administrador ");
                } else if (responseBalance.getResponseCode().equals("54")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 54. Password incorrecto ");
                    System.out.println("Error 54.  Password incorrecto ");
                } else if (responseBalance.getResponseCode().equals("60")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 60.Producto inexistente");
                    System.out.println("Error 60. Producto inexistente");
                } else if (responseBalance.getResponseCode().equals("61")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 61. Servicio inexistente ");
                    System.out.println("Error 61. Servicio inexistente");
                } else if (responseBalance.getResponseCode().equals("62")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 62. Producto no relacionado al servicio");
                    System.out.println("Error 62. Producto no relacionado al servicio");
                } else if (responseBalance.getResponseCode().equals("70")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 70 . La Transaccion no fue aplicada");
                    System.out.println("Error 70 . La Transaccion no fue aplicada");
                } else if (responseBalance.getResponseCode().equals("71")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 71. La Transaccion Aplicada exitosamente");
                    System.out.println("Error 71. La Transaccion Aplicada exitosamente");
                } else if (responseBalance.getResponseCode().equals("81")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 81. El sistema esta efectuando un mantenimiento intente mas tarde");
                    System.out.println("Error 81. El sistema esta efectuando un mantenimiento intente mas tarde ");
                } else if (responseBalance.getResponseCode().equals("82")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 82. Tiempo de espera alcanzado, La transacción no fué registrada ");
                    System.out.println("Error 82.  Tiempo de espera alcanzado, La transacción no fué registrada ");
                }
            }
        } catch (Exception ex) {
            // Parse errors are caught here too, since this catches Exception. The new Exception
            // carries the failure as its cause.
            ex.printStackTrace();
            // The failure is reported twice before the rethrow: once as a raw stack trace on
            // stderr and once as a SEVERE log record.
            Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, ex);
            // Callers see only a plain Exception, so catching the I/O or parse failure by its type
            // needs getCause(). The wrapped exception keeps its original stack trace.
            throw new Exception(ex);
        }
        // Reached only when no exception was thrown. After a 501 or a non-01 code, the object
        // still lacks both balance fields.
        return responseBalance;
    }

    /**
     * Method: identifyMe
     * <p>
     * Return Information of comerce
     *
     * @return ResponseIdentifyme responseIdentifyme
     */
    public static ResponseIdentifyme identiFyme() {
        // A new response object per call; like most methods here, it is returned even after a
        // caught failure.
        ResponseIdentifyme responseIdentifyme = new ResponseIdentifyme();
        HttpClient client = new HttpClient(); //Objeto HttpClient para hacer el llamado HTTPS 
        // Posts the three credential parameters to the identify URL and nothing else.
        PostMethod method = new PostMethod(Constant.PARAM_URL_IDENTIFY_ME);
        method.addParameter(Constant.PARAM_COD_DEVICE, Constant.PARAM_COD_DEVICE_CONTENT); //Agrega el codigo del dispositivo de parametro   
        method.addParameter(Constant.PARAM_PASSWORD, Constant.PARAM_PASSWORD_CONTENT); //Agrega la clave de parametro
        method.addParameter(Constant.PARAM_DISTRIBUTOR_ID, Constant.PARAM_DISTRIBUTOR_ID_CONTENT); //Agrega el id distribuidor del codigo del dispositivo
        BufferedReader br = null;
        String response = null;
        int returnCode = 0;
        try {
            returnCode = client.executeMethod(method);
            // On 501 the body is read and dropped, and the object comes back empty.
            if (returnCode == HttpStatus.SC_NOT_IMPLEMENTED) {
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                System.err.println("El metodo no fue encontrado en esta URI");
            } else { //lee la respuesta del servidor como stream de datos. 
                //Informacion de la respuesta recibida.
                response = method.getResponseBodyAsString();
                br = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream()));
                response = method.getResponseBodyAsString();
                // A reply without CODIGO or TEXTO throws a runtime exception, caught below.
                responseIdentifyme.setResponseCode(response.split("<CODIGO>")[1].split("</CODIGO>")[0]);
                responseIdentifyme.setResponseText(response.split("<TEXTO>")[1].split("</TEXTO>")[0]);
                // The reply is printed only once CODIGO and TEXTO were parsed.
                System.out.println(response);
                // On 01 three tags are read in order, NOMBRECOMERCIO, DIRECCION and VALID, each as
                // the raw text between its tags. VALID is passed on as that text, with no
                // conversion here.
                if (responseIdentifyme.getResponseCode().equals("01")) {
                    //extraer response
                    responseIdentifyme.setNameEnterprise(response.split("<NOMBRECOMERCIO>")[1].split("</NOMBRECOMERCIO>")[0]);
                    // If DIRECCION is missing, the name is already set while address and VALID
                    // stay unset, and the exception is logged by the catch.
                    responseIdentifyme.setAddressEnterprise(response.split("<DIRECCION>")[1].split("</DIRECCION>")[0]);
                    responseIdentifyme.setValid(response.split("<VALID>")[1].split("</VALID>")[0]);
                } else if (responseIdentifyme.getResponseCode().equals("11")) {
                    // This is the same code list as in the other four methods. None of these
                    // branches sets the name, address or VALID.
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 11. Dispositivo no Identificado");
                    System.out.println("Error 11. Dispositivo no Identificado");
                } else if (responseIdentifyme.getResponseCode().equals("02")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 02. Saldo Insuficiente");
                    System.out.println("Error 02. Saldo insuficiente");
                } else if (responseIdentifyme.getResponseCode().equals("03")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 03. Error en la conexion");
                    System.out.println("Error 03. Error en la conexion");
                } else if (responseIdentifyme.getResponseCode().equals("04")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 04. Parametros Invalidos");
                    System.out.println("Error 04. Parametros Invalidos");
                } else if (responseIdentifyme.getResponseCode().equals("41")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 41. Codigo del dispositivo invalido");
                    System.out.println("Error 41. Codigo del dispositivo invalido");
                } else if (responseIdentifyme.getResponseCode().equals("42")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 42. Parametro password no fué encontrado o viene en blanco");
                    System.out.println("Error 42. Parametro password no fué encontrado o viene en blanco");
                } else if (responseIdentifyme.getResponseCode().equals("43")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 43.  El numero de telefono debe ser entre 8 y 10 digitos");
                    System.out.println("Error 43. El numero de telefono debe ser entre 8 y 10 digitos");
                } else if (responseIdentifyme.getResponseCode().equals("44")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 44. Idservicio es incorrecto");
                    System.out.println("Error 44. Idservicio es incorrecto");
                } else if (responseIdentifyme.getResponseCode().equals("45")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 45. idProducto Incorrecto");
                    System.out.println("Error 45. idProducto Incorrecto ");
                } else if (responseIdentifyme.getResponseCode().equals("46")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 46 IdDistribuidor Incorrecto . ");
                    System.out.println("Error 46. IdDistribuidor Incorrecto");
                } else if (responseIdentifyme.getResponseCode().equals("47")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 47. Formato de hora local invalido ");
                    System.out.println("Error 47.Formato de hora local invalido");
                } else if (responseIdentifyme.getResponseCode().equals("48")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 48. idSucursalIncorrecto");
                    System.out.println("Error 48. idSucursalIncorrecto");
                } else if (responseIdentifyme.getResponseCode().equals("05")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 05. Identidad Invalida ");
                    System.out.println("Error 05. Identidad Invalida");
                } else if (responseIdentifyme.getResponseCode().equals("06")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 06. Transacción aplicada anteriormente(Recientemente)");
                    System.out.println("Error 06. Transacción aplicada anteriormente(Recientemente)");
                } else if (responseIdentifyme.getResponseCode().equals("51")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 51. Dispositivo no registrado");
                    System.out.println("Error 51. Dispositivo no registrado");
                } else if (responseIdentifyme.getResponseCode().equals("52")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 52. Las Credenciales no pertenecen al distribuidor ");
                    System.out.println("Error 52. Las Credenciales no pertenecen al distribuidor ");
                } else if (responseIdentifyme.getResponseCode().equals("53")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 53. Password no generado por el administrador ");
                    System.out.println("Error 53. Password no generado por el administrador ");
                } else if (responseIdentifyme.getResponseCode().equals("54")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 54. Password incorrecto ");
                    System.out.println("Error 54.  Password incorrecto ");
                } else if (responseIdentifyme.getResponseCode().equals("60")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 60.Producto inexistente");
                    System.out.println("Error 60. Producto inexistente");
                } else if (responseIdentifyme.getResponseCode().equals("61")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 61. Servicio inexistente ");
                    System.out.println("Error 61. Servicio inexistente");
                } else if (responseIdentifyme.getResponseCode().equals("62")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 62. Producto no relacionado al servicio");
                    System.out.println("Error 62. Producto no relacionado al servicio");
                } else if (responseIdentifyme.getResponseCode().equals("70")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 70 . La Transaccion no fue aplicada");
                    System.out.println("Error 70 . La Transaccion no fue aplicada");
                } else if (responseIdentifyme.getResponseCode().equals("71")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 71. La Transaccion Aplicada exitosamente");
                    System.out.println("Error 71. La Transaccion Aplicada exitosamente");
                } else if (responseIdentifyme.getResponseCode().equals("81")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 81. El sistema esta efectuando un mantenimiento intente mas tarde");
                    System.out.println("Error 81. El sistema esta efectuando un mantenimiento intente mas tarde ");
                } else if (responseIdentifyme.getResponseCode().equals("82")) {
                    Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, "Error 82. Tiempo de espera alcanzado, La transacción no fué registrada ");
                    // This is the last code tested; other codes pass with only code and text set.
                    System.out.println("Error 82.  Tiempo de espera alcanzado, La transacción no fué registrada ");
                }
            }
        } catch (IOException | RuntimeException ex) {
            // Network and parse errors are logged; the fields read so far are returned.
            Logger.getLogger(TeleserviciosBillpaymentIntegration.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The name, address and VALID are set only when the code was 01 and all three tags were
        // present.
        return responseIdentifyme;
    }
}
