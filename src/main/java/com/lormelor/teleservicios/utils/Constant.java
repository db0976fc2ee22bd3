/*
 * Collects the fixed strings for talking to the remote service: the host and the endpoint URLs
 * built from it, request parameter names and the values paired with some of them, default names
 * used in responses, and the Spanish messages returned to callers. All members are public static
 * final, so every class reads the same values.
 */
package com.lormelor.teleservicios.utils;

public class Constant {
    //CONSTANTE DE FORMATO DE FECHA
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yyyy";
    
    //CONSTANTES DE PARAMETROS A ENVIAR

    public static final String PARAM_IP = System.getProperty("teleservicios.ip", "203.0.113.10");
    /**
     * These *_CONTENT strings are values that pair with the PARAM_COD_DEVICE, PARAM_PASSWORD and
     * PARAM_DISTRIBUTOR_ID names further down; the plain PARAM_ constants are the names.
     */
    public static final String PARAM_COD_DEVICE_CONTENT = "YOUR_DEVICE_CODE";
    public static final String PARAM_PASSWORD_CONTENT = "YOUR_PASSWORD";
    public static final String PARAM_DISTRIBUTOR_ID_CONTENT = "YOUR_DISTRIBUTOR_ID";
    //LINK PARA IP DEL SERVICIO A CONSUMIR 
    public static final String PARAM_URL_PAY = "https://" +PARAM_IP+ "/BuyTime/service/abonar.do";
    /**
     * PARAM_IP is not a compile-time constant, so these URLs are built once, when Constant is
     * first initialized, from the teleservicios.ip system property or its built-in default.
     * Setting the property after Constant is first used changes none of them. All of the URLs
     * share the https scheme and the /BuyTime/service/ path and differ only in the final .do name.
     */
    public static final String PARAM_URL_LIST_PRODUCT = "https://" +PARAM_IP+ "/BuyTime/service/getListaProducto.do";
    public static final String PARAM_URL_CONFIRM_TRANS = "https://" +PARAM_IP+"/BuyTime/service/confirmaTransaccion.do";
    public static final String PARAM_URL_IDENTIFY_ME = "https://" +PARAM_IP+"/BuyTime/service/identifyMe.do";
    public static final String PARAM_URL_GET_BALANCE = "https://" +PARAM_IP+"/BuyTime/service/getSaldo.do";
    public static final String PARAM_URL_GET_UNREAD_MESSAGES = "https://" +PARAM_IP+"/BuyTime/service/getUnreadMessages.do";
    public static final String PARAM_URL_SEND_COMMENT = "https://" +PARAM_IP+"/BuyTime/service/sendComment.do";
    public static final String PARAM_URL_NOTIFY_STORAGE = "https://" +PARAM_IP+"/BuyTime/service/notificarDeposito.do";
    public static final String PARAM_URL_SEND_TICKET = "https://" +PARAM_IP+"/BuyTime/service/sendTicket.do";
    //PARAMETROS GENERALES
    public static final String PARAM_METHOD_NAME = "method";
    /**
     * From here on, each PARAM_ string is a parameter name rather than a value. The names mix
     * Spanish and English spellings, and their case and spelling are part of the name.
     */
    public static final String PARAM_DATE_BEGIN = "beginningDate";
    public static final String PARAM_DATE_END = "endingDate";    
    public static final String PARAM_ENABLE = "enable";    
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_LANGUAGE_ID = "languageId";
    public static final String PARAM_COD_DEVICE = "codigoDispositivo";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_DISTRIBUTOR_ID = "idDistribuidor";
    public static final String PARAM_PHONE_NUMBER = "telefono";
    public static final String PARAM_ID_SUCURSAL = "idsucursal";
    /**
     * Unlike its neighbours this holds a value, the one paired with the idsucursal name.
     * PARAM_ID_SUCURSAL and PARAM_BRANCH_ID are two distinct names.
     */
    public static final String PARAM_ID_SUCURSAL_VALUE = "YOUR_BRANCH_ID";
    public static final String PARAM_BRANCH_ID = "idBranch";
    public static final String PARAM_CREATION_DATE = "creationDate";
    public static final String PARAM_NUMBER_SERIE = "numberSerie";
    public static final String PARAM_SERVICE_ID = "idServicio";
    /**
     * There are two distinct reference names, referencia here and reference in PARAM_REFERENCE;
     * one cannot stand in for the other.
     */
    public static final String PARAM_REFERENCE_SERVICES  = "referencia";
    public static final String PARAM_MONTO_PAGO  = "montoPago";
    public static final String PARAM_PRODUCT_ID = "idProducto";
    public static final String PARAM_TITLE_MESSAGE = "titleMessage";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_BANC = "banc";
    public static final String PARAM_REFERENCE = "reference";
    public static final String PARAM_COMMENT = "comment";
    public static final String PARAM_TRANSACTION_ID = "idTransaction";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_CONTENT = "content";
    
    //PREDETERMINADOS PARA RESPONSE *******************************************************************************************
    public static final String NAME_ERROR = "Error";
    /**
     * These response names are capitalised words, and String.equals compares case, so "error"
     * would not match NAME_ERROR.
     */
    public static final String NAME_EXCEPTION ="Exception";
    public static final String NAME_RESULT ="Result";
    
    //MENSAJES GENERALES PARA RESPONSE DE SERVICES

    public static final String MESSAGE_MISSING_PARAMETER = "Debe ingresar todos los par\ufffdmetros obligatorios: ";    
    /**
     * The message above ends with a colon and a space, so text appended to it reads as a list,
     * while most of the other messages end with a period.
     */
    public static final String MESSAGE_SUCCESS_OPERATION = "Operacion realizada con exito.";
    public static final String MESSAGE_IDENTIFY_DEVICE = "Dispositivo Identificado.";
    public static final String MESSAGE_NOT_IDENTIFY_DEVICE = "Dispositivo no Identificado.";
    public static final String MESSAGE_INSUFFICIENT_BALANCE = "Saldo Insuficiente.";
    public static final String MESSAGE_ERROR_CONEXION = "Error en la Conexion.";
    public static final String MESSAGE_INVALID_PARAMETER = "Parametros invalidos.";
    public static final String MESSAGE_INVALID_COD_DEVICE = "El codigo de dispositivo es invalido.";
    public static final String MESSAGE_NOT_FOUND_PASSWORD = "El parametro Password no fue encontrado o viene en blanco.";
    /**
     * Only the text is defined here; this class performs no check on phone number length.
     */
    public static final String MESSAGE_MAX_FIELDS_PHONE = "El numero telefonico deber ser de 8 a 10 digitos.";
    public static final String MESSAGE_INCORRECT_ID_SERVICE = "IdService Incorrecto.";
    public static final String MESSAGE_INCORRECT_ID_PRODUCT = "IdProcduct Incorrecto.";
    public static final String MESSAGE_INCORRECT_ID_DISTRIBUTOR = "IdDistributor Incorrecto.";
    /**
     * The time layout this message names, year/month/day with a 24-hour time, differs from
     * DEFAULT_DATE_FORMAT, which orders day, month and year with dashes.
     */
    public static final String MESSAGE_FORMAT_INVALID_DATE = "Formato de hora local invalido, debe ser yyyy/MM/dd HH:mm:ss.";    
    public static final String MESSAGE_INCORRECT_ID_BRANCH = "IdBranch Incorrecto.";
    public static final String MESSAGE_INVALID_IDENTIFY = "identidad invalida.";
    public static final String MESSAGE_INVALID_TRANSACTION = "Transaccion aplicada anteriormente.";
    public static final String MESSAGE_DEVICE_NOT_REGISTER = "Dispositivo no Registrado.";
    public static final String MESSAGE_ERROR_CREDENTAL = "Las credenciales no pertenecen al distribuidor.";
    public static final String MESSAGE_ERROR_GENERATED_PASSWORD = "Password no generado por el administrador.";
    public static final String MESSAGE_ERROR_PASSWORD = "Password Incorrecto.";
    public static final String MESSAGE_NOT_EXISTENT_PRODUCT = "Producto inexistente.";
    public static final String MESSAGE_NOT_EXISTENT_SERVICE = "Servicio inexistente.";
    public static final String MESSAGE_NOT_RELATED_PRODUCT = "Producto no relacionado con el servicio.";
    public static final String MESSAGE_NOT_APLICATED_TRANSACTION = "La Trasaccion no fue aplicada";
    /**
     * MESSAGE_NOT_APLICATED_TRANSACTION and MESSAGE_SUCCESS_TRANSACTION form the failed and
     * successful pair for applying a transaction.
     */
    public static final String MESSAGE_SUCCESS_TRANSACTION="Transaccion aplicada exitosamente.";
    public static final String MESSAGE_ERROR="El sistema esta efectuando un mantenimiento, por favor intente mas tarde.";
    /**
     * MESSAGE_ERROR is a maintenance notice, while this one says a timed-out transaction was not
     * recorded.
     */
    public static final String MESSAGE_ERROR_TIME="Tiempo de espera alcanzado, la transaccion no ha sido registrada.";
    
}
