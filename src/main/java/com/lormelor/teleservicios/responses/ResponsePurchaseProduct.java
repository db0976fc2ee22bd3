/*
 * Carries the outcome of a purchase-style call: transaction and authorization numbers, balances,
 * commissions, a date, an amount, and a code with its text. Every field is a String, so numbers
 * and dates arrive as text and callers must parse them. The test code receives this type from the
 * air time, service payment and final-customer balance calls alike, so one shape serves all three.
 */
package com.lormelor.teleservicios.responses;

public class ResponsePurchaseProduct {
    /**
     * Every field except responseBalanceCustomer starts as null, so a field that was never filled
     * reads as null, not as an empty string.
     */
    private String responseTransactionNumber; 
    private String responseAuthorizationNumber; 
    private String responseBalance; 
    private String responseCommission; 
    /**
     * The _f fields are separate values beside responseBalance and responseCommission; this class
     * does not derive one from the other, so each must be set on its own.
     */
    private String responseBalance_f; 
    private String responseCommission_f;
    private String responseDateTransaction;
    private String responseAmount;
    /**
     * Code and text are stored as a pair, but nothing in this class checks that they agree.
     */
    private String responseCode;
    private String responseText;
    /**
     * The only field with a default: it reads "0" until set, so a call that never fills it still
     * reports a zero customer balance instead of null.
     */
    private String responseBalanceCustomer = "0";

    public String getResponseTransactionNumber() {
        return responseTransactionNumber;
    }

    public void setResponseTransactionNumber(String responseTransactionNumber) {
        this.responseTransactionNumber = responseTransactionNumber;
    }

    public String getResponseAuthorizationNumber() {
        return responseAuthorizationNumber;
    }

    public void setResponseAuthorizationNumber(String responseAuthorizationNumber) {
        this.responseAuthorizationNumber = responseAuthorizationNumber;
    }

    public String getResponseBalance() {
        return responseBalance;
    }

    public void setResponseBalance(String responseBalance) {
        this.responseBalance = responseBalance;
    }

    public String getResponseCommission() {
        return responseCommission;
    }

    public void setResponseCommission(String responseCommission) {
        this.responseCommission = responseCommission;
    }

    public String getResponseBalance_f() {
        return responseBalance_f;
    }

    public void setResponseBalance_f(String responseBalance_f) {
        this.responseBalance_f = responseBalance_f;
    }

    public String getResponseCommission_f() {
        return responseCommission_f;
    }

    public void setResponseCommission_f(String responseCommission_f) {
        this.responseCommission_f = responseCommission_f;
    }

    public String getResponseDateTransaction() {
        return responseDateTransaction;
    }

    public void setResponseDateTransaction(String responseDateTransaction) {
        this.responseDateTransaction = responseDateTransaction;
    }

    public String getResponseAmount() {
        return responseAmount;
    }

    public void setResponseAmount(String responseAmount) {
        this.responseAmount = responseAmount;
    }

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

    public String getResponseBalanceCustomer() {
        return responseBalanceCustomer;
    }

    public void setResponseBalanceCustomer(String responseBalanceCustomer) {
        this.responseBalanceCustomer = responseBalanceCustomer;
    }
    
}
