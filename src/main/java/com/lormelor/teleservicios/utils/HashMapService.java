/*
 * Maps provider and catalog names to the service group each belongs to, and every value is one of
 * the 13 group names built by Service.getServices. The map is static and shared, but only the
 * constructor fills it, so a HashMapService must be created once before getValueHasmapByKey
 * returns anything but null. Each later construction puts the same 55 pairs again, overwriting
 * them with equal values, so the contents never grow.
 */
package com.lormelor.teleservicios.utils;

import java.util.HashMap;
import java.util.Map;

public class HashMapService {

    /**
     * Public and static, so every instance shares this one map and any class can read, add or
     * replace entries.
     */
    public static Map<String,String> mapValue = new HashMap<String,String>();
    
    /**
     * The first 10 keys cover phone products, and several of them map to the same group, so those
     * 10 keys yield only 6 distinct group names. The remaining 45 keys fall under the seven
     * payment and product groups.
     */
    public HashMapService() {
      //Servicio Telefonia    
      mapValue.put("Telcel", "Telcel");
      mapValue.put("Movistar", "Movistar");
      mapValue.put("Paquetes de Datos Movistar", "Movistar");
      mapValue.put("Paquetes de SMS Movistar", "Movistar");
      mapValue.put("Tuenti", "Movistar");
      mapValue.put("Iusacell", "Iusacell");      
      mapValue.put("Pago de Recibo IUSACELL", "Iusacell");
      mapValue.put("Unefon", "Unefon");
      mapValue.put("Nextel", "Nextel");
      mapValue.put("Virgin Mobile", "Virgin");
      //Servicios de Pagos
      mapValue.put("AGUA DE OAXACA", "Pago de Servicios");
      mapValue.put("AGUAKAN (Cancun)", "Pago de Servicios");
      mapValue.put("AMD (Durango)", "Pago de Servicios");
      mapValue.put("AXTEL", "Pago de Servicios");
      mapValue.put("CABLEMAS", "Pago de Servicios");
      mapValue.put("CABLEVISION / IZZI", "Pago de Servicios");
      mapValue.put("CFE", "Pago de Servicios");
      mapValue.put("DISH", "Pago de Servicios");
      mapValue.put("FUNDACION DONDE - TARJETA MANO", "Pago de Servicios");
      mapValue.put("G21 CFE", "Pago de Servicios");
      mapValue.put("G21 SKY", "Pago de Servicios");
      mapValue.put("G21 TELMEX", "Pago de Servicios");
      mapValue.put("GAS NATURAL", "Pago de Servicios");
      mapValue.put("MAXCOM", "Pago de Servicios");
      mapValue.put("MEGACABLE", "Pago de Servicios");
      mapValue.put("MULTIMEDIOS MTY", "Pago de Servicios");
      mapValue.put("MULTIMEDIOS SALTILLO", "Pago de Servicios");
      mapValue.put("PAYNET", "Pago de Servicios");
      mapValue.put("SKY", "Pago de Servicios");
      mapValue.put("SKY - VeTv", "Pago de Servicios");
      mapValue.put("TELMEX", "Pago de Servicios");
      mapValue.put("TELNOR (Baja California)", "Pago de Servicios");
      mapValue.put("TOTAL PLAY", "Pago de Servicios");
      //Servicios de Derechos de Agua
      mapValue.put("CMAPAS (Salamanca, Gto.)", "Pago de Derechos de Agua");
      mapValue.put("JMAS (Chihuahua, Chi.)", "Pago de Derechos de Agua");
      mapValue.put("JUMAPA (Celaya, Gto.)", "Pago de Derechos de Agua");
      mapValue.put("SACMEX (Ciudad de Mexico, D.F.)", "Pago de Derechos de Agua");
      mapValue.put("SADM (Monterrey, NL.)", "Pago de Derechos de Agua");
      mapValue.put("SIAPA (Guadalajara)", "Pago de Derechos de Agua");
      //Servicio de Impuestos
      mapValue.put("CHIHUAHUA", "Pago de Impuesto / Gobierno");
      mapValue.put("Distrito Federal", "Pago de Impuesto / Gobierno");
      mapValue.put("Zacatecas", "Pago de Impuesto / Gobierno");
      //Servicios de Prepago
      mapValue.put("Abono GestoPago", "Servicios de Prepago");
      mapValue.put("G21 TELEVIA", "Servicios de Prepago");
      mapValue.put("IAVE - Pase Urbano", "Servicios de Prepago");
      mapValue.put("Pademobile (recarga)", "Servicios de Prepago");
      mapValue.put("ViaPass", "Servicios de Prepago");    
      //Servicios de Entretenimiento
      mapValue.put("Club Penguin", "Entretenimiento");    
      mapValue.put("iTunes", "Entretenimiento");    
      mapValue.put("XBox Live", "Entretenimiento");    
      //Servicios Financieros
      mapValue.put("G21 INFONAVIT", "Productos Financieros");    
      mapValue.put("INFONAVIT", "Productos Financieros");    
      //Servicios de Catalogo
      mapValue.put("Arabela", "Productos por Catalogo");    
      mapValue.put("AVON", "Productos por Catalogo");    
      mapValue.put("REDNOVO", "Productos por Catalogo");    
    }
    
    /**
     * Returns the group for an exact key, or null when the key is unknown, when the key is null
     * (HashMap allows a null lookup without throwing), or when no instance has been built yet. For
     * example, once the map is filled, any key added under the water-rights heading returns "Pago
     * de Derechos de Agua".
     */
    public static String getValueHasmapByKey(String key) {        
        return mapValue.get(key);
    }
}
