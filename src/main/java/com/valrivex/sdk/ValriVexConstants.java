/*
 * Groups the NFC-related Intent constants: one request code and the string keys under which
 * parameters and results are put into and read from Intents.
 */
package com.valrivex.sdk;

public class ValriVexConstants {

  /**
   * Define los identificadores y parametros de Intent utilizados para el manejo de NFC
   */
  public class NFC {
    /**
     * Request code 1 marks the payment Intent; another request using the same code could not be
     * told apart.
     */
    public static final int GREEN_PAY_PAYMENT_INTENT_REQUEST_CODE = 1;
    public static final String GREEN_PAY_READ_CREDIT_CARD_SUCCESS_RESULT = "readCardResultSuccess";
    public static final String GREEN_PAY_PAYMENT_INTENT_SUCCESS_RESULT = "paymentResultSuccess";
    public static final String GREEN_PAY_PAYMENT_INTENT_ERROR_RESULT = "paymentResultError";
    public static final String GREEN_PAY_SHOW_BRANDING_INTENT_PARAMETER = "showValriVexBranding";
    public static final String GREEN_PAY_ORDER_RESULT_INTENT_PARAMETER = "orderResult";
    public static final String SCAN_AND_PAY_INTENT_PARAMETER = "scanAndPay";
  }



}
