/*
 * Describes a top-level group of products, made of a name and its list of catalog entries.
 * getServices builds a fixed set of 13 groups whose names are the same 13 strings HashMapService
 * uses as its map values, so a group name looked up there can be matched against this list. Each
 * call returns a new list of new objects, so callers may change it without affecting later calls.
 */
package com.lormelor.teleservicios.models;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public class Service {    
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long idService;
    private String nameService;
    /**
     * Null until setCatalogServices is called; neither the constructor nor getServices fills it,
     * so iterating it straight after getServices throws a NullPointerException.
     */
    private List<CatalogService> catalogServices;
    
    public Service(String name) {
        this.nameService = name;
    }

    public Long getIdService() {
        return idService;
    }

    public void setIdService(Long idService) {
        this.idService = idService;
    }    
    
    public String getNameService() {
        return nameService;
    }

    public void setNameService(String nameService) {
        this.nameService = nameService;
    }  

    public List<CatalogService> getCatalogServices() {
        return catalogServices;
    }

    public void setCatalogServices(List<CatalogService> catalogServices) {
        this.catalogServices = catalogServices;
    }

    /**
     * Creates each group with a null name and then sets the name, which ends in the same state as
     * passing the name to the constructor. The list order is fixed: six phone groups first, then
     * the seven payment and product groups.
     */
    public static List<Service> getServices() {
        String name = null;
        List<Service> services = new ArrayList<Service>();
        
        Service service = new Service(name);
        service.setNameService("Telcel");        
        services.add(service);

        Service service2 = new Service(name);
        service2.setNameService("Movistar");
        services.add(service2);

        Service service3 = new Service(name);
        service3.setNameService("Iusacell");        
        services.add(service3);

        Service service4 = new Service(name);
        service4.setNameService("Unefon");        
        services.add(service4);

        Service service5 = new Service(name);
        service5.setNameService("Nextel");        
        services.add(service5);

        Service service6 = new Service(name);
        service6.setNameService("Virgin");        
        services.add(service6);

        Service service7 = new Service(name);
        service7.setNameService("Pago de Servicios");        
        services.add(service7);

        Service service8 = new Service(name);
        service8.setNameService("Pago de Derechos de Agua");        
        services.add(service8);

        Service service9 = new Service(name);
        service9.setNameService("Pago de Impuesto / Gobierno");        
        services.add(service9);

        Service service10 = new Service(name);
        service10.setNameService("Servicios de Prepago");        
        services.add(service10);

        Service service11 = new Service(name);
        service11.setNameService("Entretenimiento");        
        services.add(service11);

        Service service12 = new Service(name);
        service12.setNameService("Productos Financieros");        
        services.add(service12);

        Service service13 = new Service(name);
        service13.setNameService("Productos por Catalogo");        
        services.add(service13);
             
        return services;
    }
    
}
