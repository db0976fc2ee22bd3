/*
 * Plain holder for a balance reply: every field starts null and changes only through its setter,
 * so a value the reply lacked stays null.
 */
package com.lormelor.teleservicios.responses;

/**
 * Holds the result of the distributor's balance call, as text.
 */
public class ResponseBalance {
    private String responseCode;
    private String responseText;
    /**
     * Kept as text; the tests parse it with new BigDecimal, which throws when it is null or not a
     * plain number.
     */
    private String responseBalance;
    private String responseBalance_f;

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

    public String getResponseBalance() {
        return responseBalance;
    }

    public void setResponseBalance(String responseBalance) {
        this.responseBalance = responseBalance;
    }

    public String getResponseBalance_f() {
        return responseBalance_f;
    }

    public void setResponseBalance_f(String responseBalance_f) {
        this.responseBalance_f = responseBalance_f;
    }
}
