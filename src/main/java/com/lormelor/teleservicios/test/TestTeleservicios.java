/*
 * Exercises the integration layer by hand. main runs a single service payment, and each of the
 * other private methods wraps one integration call with fixed arguments. Results are kept in
 * locals and never read, except in testGetRequestProduct, which prints the tree it gets back. To
 * try another call, change which method main invokes.
 */
package com.lormelor.teleservicios.test;

import com.lormelor.teleservicios.access.proxy.TeleserviciosBillpaymentIntegration;
import com.lormelor.teleservicios.models.CatalogService;
import com.lormelor.teleservicios.models.Product;
import com.lormelor.teleservicios.models.Service;
import com.lormelor.teleservicios.responses.ResponseBalance;
import com.lormelor.teleservicios.responses.ResponseIdentifyme;
import com.lormelor.teleservicios.responses.ResponseListProducts;
import com.lormelor.teleservicios.responses.ResponsePurchaseProduct;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TestTeleservicios {

    public static void main(String[] args) {

         executeTransactionByTypePaymentServices();
        
    }

     private static void identiFyme(){
         ResponseIdentifyme response = TeleserviciosBillpaymentIntegration.identiFyme();
         
    }
     
     private static void getMyBalance(){
         // Only this call is wrapped in a try block, so any exception it throws is logged at
         // SEVERE level with a null message, and the method then returns normally.
         try { ResponseBalance response = TeleserviciosBillpaymentIntegration.getMyBalance();
             
         } catch (Exception ex) {
             Logger.getLogger(TestTeleservicios.class.getName()).log(Level.SEVERE, null, ex);
         }
         
    }
     
     private static void executeTransactionByTypeAirTime(){
          ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypeAirTime("584240000001","124","373");
         
    }
     
     private static void executeTransactionByTypePaymentServices(){
          ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeTransactionByTypePaymentServices("16.20","AK1236154512139","584240000002","false","206","77");
         
    }
     
     private static void executeGetBalanceByFinalCustomer(){
          ResponsePurchaseProduct response = TeleserviciosBillpaymentIntegration.executeGetBalanceByFinalCustomer("","","111");
         
    }
    
    /**
     * Walks the tree returned by getServicesResponse: for each service it prints the name, then
     * each catalog name, then each product name prefixed with "*", and it ends each service with a
     * blank line. It needs every service to have a non-null catalog list and every catalog a
     * non-null product list, because the for-each loops cannot iterate null.
     */
    private static void testGetRequestProduct() {
        ResponseListProducts response = TeleserviciosBillpaymentIntegration.getServicesResponse();
        for (Service s : response.getServices()){
            System.out.println("s:" + s.getNameService());
            System.out.println(s.getNameService());
            for (CatalogService cs : s.getCatalogServices()){
              System.out.println(cs.getName());  
              for (Product p : cs.getProduct()){
               System.out.println("*" + p.getNameProduct());  
              }
            }  
            System.out.println("\n");
        }
    }
       
}
