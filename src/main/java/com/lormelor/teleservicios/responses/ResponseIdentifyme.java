/*
 * Plain holder for the merchant identification reply: each field is text, starts null and changes
 * only through its setter, so whatever the reply lacked reads back as null.
 */
package com.lormelor.teleservicios.responses;

/**
 * Holds the result of the merchant identification call; valid is the raw text of the VALID tag.
 */
public class ResponseIdentifyme {
    private String responseCode;
    private String responseText;
    private String nameEnterprise;
    private String addressEnterprise;
    /**
     * Not turned into a boolean: a caller has to compare the text itself, as the tests do with
     * "true", and a missing tag leaves it null rather than false.
     */
    private String valid;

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

    public String getNameEnterprise() {
        return nameEnterprise;
    }

    public void setNameEnterprise(String nameEnterprise) {
        this.nameEnterprise = nameEnterprise;
    }

    public String getAddressEnterprise() {
        return addressEnterprise;
    }

    public void setAddressEnterprise(String addressEnterprise) {
        this.addressEnterprise = addressEnterprise;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
