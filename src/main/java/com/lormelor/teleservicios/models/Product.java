/*
 * Holds one purchasable product as a plain bean with one getter and setter per field and no other
 * logic, so every field stays null until it is set. A numeric product id sits beside string ids
 * for its service and catalog entry, which tie the product back to its group by value rather than
 * by object reference. The test code reads nameProduct while walking services, catalogs and
 * products.
 */
package com.lormelor.teleservicios.models;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

public class Product {

    private static final long serialVersionUID = 1L;
    /**
     * The annotations mark idProducto as the identifier with the IDENTITY generation strategy;
     * within this class only the setter assigns it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long idProducto;
    private String nameProduct;
    private String nameCatalogServices;            
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean hasDigitoVerificador;
    /**
     * Boxed Double; null means no price was set, so callers that unbox it must check for null
     * first.
     */
    private Double precio;
    private String idTypeFront;
    /**
     * Unlike idProducto, these ids are kept as text, so "07" and "7" are different values.
     */
    private String idService;
    private String idCatalogService;
    private String reference;

    public Long getIdProducto() {
        return idProducto;
    }

    public void setIdProducto(Long idProducto) {
        this.idProducto = idProducto;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public Boolean getHasDigitoVerificador() {
        return hasDigitoVerificador;
    }

    public void setHasDigitoVerificador(Boolean hasDigitoVerificador) {
        this.hasDigitoVerificador = hasDigitoVerificador;
    }

    public Double getPrecio() {
        return precio;
    }

    public void setPrecio(Double precio) {
        this.precio = precio;
    }

    public String getNameCatalogServices() {
        return nameCatalogServices;
    }

    public void setNameCatalogServices(String nameCatalogServices) {
        this.nameCatalogServices = nameCatalogServices;
    }

    public String getIdTypeFront() {
        return idTypeFront;
    }

    public void setIdTypeFront(String idTypeFront) {
        this.idTypeFront = idTypeFront;
    }

    public String getIdService() {
        return idService;
    }

    public void setIdService(String idService) {
        this.idService = idService;
    }

    public String getIdCatalogService() {
        return idCatalogService;
    }

    public void setIdCatalogService(String idCatalogService) {
        this.idCatalogService = idCatalogService;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
