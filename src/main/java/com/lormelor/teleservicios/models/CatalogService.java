package com.lormelor.teleservicios.models;

import java.util.List;

/**
 * One catalog of the product list, holding its products; nameServices is the service group it
 * belongs to.
 */
public class CatalogService {
    private String name;
    private String nameServices;
    /**
     * Stays null until setProduct is called; the constructor sets only the name, and nameServices
     * is likewise null until set.
     */
    private List<Product> product;

    public CatalogService(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNameServices() {
        return nameServices;
    }

    public void setNameServices(String nameServices) {
        this.nameServices = nameServices;
    }

    public List<Product> getProduct() {
        return product;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }
}
