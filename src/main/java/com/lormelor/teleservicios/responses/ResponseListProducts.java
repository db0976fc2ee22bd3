/*
 * Plain holder for the product list reply; its fields start null and change only through their
 * setters.
 */
package com.lormelor.teleservicios.responses;

import com.lormelor.teleservicios.models.Service;

import java.util.List;

/**
 * Holds the result of the product list call: code, text and the services with their catalogs.
 */
public class ResponseListProducts {
    private String responseCode;
    private String responseText;
    private List<Service> services;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * response; the tests walk it as services, then their catalogs, then their products.
     */
    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }
}
