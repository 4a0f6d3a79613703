/*
 * Runs the payment SDK through one shared instance. It stores the Android context and merchant
 * config, pushes sandbox and timeout settings into the ValriVexAPI singleton, and configures the
 * Kount DataCollector. Payment works in two steps: first create an order (plain or tokenize-card),
 * which yields a ValriVexOrderResult carrying a session and token, then check that order out with
 * card data or a stored token. Each order, checkout and request-building operation first checks
 * that a context and a complete config are present. Checkout responses are verified against the
 * configured public key before a result reaches the caller's ResponseCallback, and every failure
 * reaches the callback as a message string.
 */
package com.valrivex.sdk;

import android.content.Context;

import com.valrivex.sdk.api.ValriVexAPI;
import com.valrivex.sdk.api.exceptions.ValriVexAPIException;
import com.valrivex.sdk.api.models.Address;
import com.valrivex.sdk.api.models.BaseOrderResponseData;
import com.valrivex.sdk.api.models.CardData;
import com.valrivex.sdk.api.models.CardExpirationDate;
import com.valrivex.sdk.api.models.CardInfo;
import com.valrivex.sdk.api.models.CheckoutRequestData;
import com.valrivex.sdk.api.models.CheckoutResponseData;
import com.valrivex.sdk.api.models.CreditCard;
import com.valrivex.sdk.api.models.Customer;
import com.valrivex.sdk.api.models.OrderRequestAdditionalData;
import com.valrivex.sdk.api.models.OrderRequestData;
import com.valrivex.sdk.api.models.OrderResponseData;
import com.valrivex.sdk.api.models.TokenizeCardCheckoutResponseData;
import com.valrivex.sdk.api.models.TokenizeCardOrderRequestData;
import com.valrivex.sdk.api.models.TokenizeCardOrderResponseData;
import com.valrivex.sdk.api.models.TokenizedCard;
import com.valrivex.sdk.config.ValriVexConfig;
import com.valrivex.sdk.exceptions.ConfigurationException;
import com.valrivex.sdk.exceptions.ValriVexException;
import com.valrivex.sdk.models.ValriVexCheckoutOrderResult;
import com.valrivex.sdk.models.ValriVexCreditCard;
import com.valrivex.sdk.models.ValriVexOrderInfo;
import com.valrivex.sdk.models.ValriVexOrderResult;
import com.valrivex.sdk.models.ValriVexOrderSecurityInfo;
import com.valrivex.sdk.models.ValriVexTokenizeCardCheckoutOrderResult;
import com.valrivex.sdk.models.ValriVexTokenizeCardOrderInfo;
import com.valrivex.sdk.models.ValriVexTokenizedCard;
import com.valrivex.sdk.process.ValriVexProcess;
import com.valrivex.sdk.utils.KountUtils;
import com.valrivex.sdk.utils.ResponseCallback;
import com.kount.api.DataCollector;

/**
 * Clase principal del SDK que permite realizar operaciones como inicializar el SDK, crear ordenes, realizar checkouts, etc.
 * Se trata de un singleton para evitar crear multiples instancias.
 */
public class ValriVex {

    /**
     * Tag passed to every ValriVexLogger call made by this class.
     */
    private static final String TAG = "ValriVex";
    /**
     * Created lazily by getInstance; the private constructor makes it the only instance.
     */
    private static ValriVex instance;
    /**
     * Stays null until initValriVexSDK or setValriVexContext runs; checkValriVexSDKInit rejects
     * every operation while it is null, and it is also used to resolve the error strings from
     * resources.
     */
    private Context valriVexContext = null;
    /**
     * Supplies merchant id, secret, terminal and public key to every request; checkConfiguration
     * validates it field by field.
     */
    private ValriVexConfig valriVexConfig = null;
    /**
     * Read by initKountSDK to pick the Kount environment, so changing it later through
     * setSandboxMode does not affect Kount until initKountSDK runs again.
     */
    private boolean sandboxModeEnabled = false;
    /**
     * Mirrors the static ValriVexLogger.logsEnabled; setEnableLogs writes both.
     */
    private boolean enableLogs = false;

    /**
     * Private so that instances come only from getInstance.
     */
    private ValriVex() {
    }

    /**
     * Synchronized so two threads calling this for the first time cannot each create an instance.
     */
    public static synchronized ValriVex getInstance() {
        if (instance == null) {
            instance = new ValriVex();
        }
        return instance;
    }

    /**
     * Inicializa ValriVex SDK para poder realizar operaciones
     *
     * @param valriVexContext   Contexto de Android (Activity, Fragment, etc.)
     * @param valriVexConfig    Configuración del SDK de ValriVex
     * @param isSandboxModeEnabled Flag para indicar si viene habilitado el modo sandbox
     */
    public void initValriVexSDK(Context valriVexContext, ValriVexConfig valriVexConfig, boolean isSandboxModeEnabled){
        // The context must be stored before setSandboxMode and setTimeout, because both pass it to
        // ValriVexAPI.getInstance.
        this.valriVexContext = valriVexContext;
        // Stored before initKountSDK and before any operation, because checkValriVexSDKInit and
        // the request builders read it.
        this.valriVexConfig = valriVexConfig;
        // Runs before initKountSDK, which reads sandboxModeEnabled to choose test or production.
        setSandboxMode(isSandboxModeEnabled);
        // Resets logging on every init. Because it runs after setSandboxMode, the sandbox message
        // is printed only if logs were already on from an earlier call.
        setEnableLogs(false);
        // Milliseconds, as the division by 1000f in setTimeout shows; 35000 is logged as 35.0
        // seconds.
        setTimeout(35000); //35 segundos por default
        //Init Kount
        initKountSDK();
    }

    /** Inicializa el Contexto de Android que se utiliza para obtener elementos relacionados */
    public void setValriVexContext(Context context){
        // Only replaces the stored field. initKountSDK must run again for the Kount DataCollector
        // to receive the new context.
        this.valriVexContext = context;
    }

    /** Inicializa la configuración del SDK */
    public void setValriVexConfig(ValriVexConfig config){
        // Replaces the config without checking it; it is validated at the start of the next
        // operation.
        this.valriVexConfig = config;
    }

    /** Inicializa el SDK de terceros Kount que recopila informacion para el analisis del dispositivo*/
    public void initKountSDK(){
        String merchantId = "790000";
        // Uses the stored context, so the context must already be set when this runs;
        // initValriVexSDK sets it first.
        DataCollector.getInstance().setContext(valriVexContext);
        DataCollector.getInstance().setMerchantID(Integer.valueOf(merchantId));
        //1 = ambiente de pruebas, 2 = produccion
        if(sandboxModeEnabled) {
            // Debug output for Kount is switched on only in the sandbox branch.
            DataCollector.getInstance().setDebug(true);
            DataCollector.getInstance().setEnvironment(1);
        }
        else
            DataCollector.getInstance().setEnvironment(2);
        // Location collection is enabled in both environments.
        DataCollector.getInstance().setLocationCollectorConfig(DataCollector.LocationConfig.COLLECT);
    }

    /**
     * Runs Kount collection for a session supplied by the caller and passes that session
     * unchanged; checkoutOrder instead formats its session with KountUtils.formatSessionID first.
     */
    public void collectForSession(String session, final ResponseCallback<String> listener){
        DataCollector.getInstance().collectForSession(session, new DataCollector.CompletionHandler() {
            @Override
            public void completed(String s) {
                // On success the string supplied by Kount is forwarded as is.
                listener.onSuccess(s);
            }

            @Override
            public void failed(String s, DataCollector.Error error) {
                // On failure only the error description is forwarded, and the string argument is
                // dropped.
                listener.onError(error.getDescription());
            }
        });
    }

    /**
     * Habilita el modo sandbox que esta conectado con las API's del ambiente de pruebas del portal de ValriVex
     */
    public void setSandboxMode(boolean enabled){
        // The flag is stored here and then pushed to the API singleton, so the HTTP layer and
        // initKountSDK both see the same value.
        this.sandboxModeEnabled = enabled;
        ValriVexAPI.getInstance(valriVexContext).setSandBoxMode(sandboxModeEnabled);
        // The message appears only if ValriVexLogger logging is already enabled.
        if(this.sandboxModeEnabled)
            ValriVexLogger.logInfo(TAG, "==== Habilitado el modo de Sandbox. ====");
    }

    /**
     * Modifica el timeout global de las llamadas HTTP a las APIS de ValriVex.
     */
    public void setTimeout(int timeout){
        // The division by 1000f is float division, so 35000 prints as "35.0" and 1500 as "1.5".
        ValriVexLogger.logInfo(TAG, "Setting ValriVex timeout to: "+timeout/1000f+" segundos");
        // Applies to all later HTTP calls made through the API singleton, not to calls already in
        // flight.
        ValriVexAPI.getInstance(valriVexContext).setTimeout(timeout);
    }

    /** Habilita o deshabilita los logs del SDK */
    public void setEnableLogs(Boolean enable){
        // A null Boolean throws NullPointerException here on unboxing.
        enableLogs = enable;
        // Writes the static flag that gates every ValriVexLogger method.
        ValriVexLogger.logsEnabled = enable;
    }

    /** Indica si los logs del SDK estan habilitados */
    public boolean logsEnabled() {
        // Reports this instance's copy. It can differ from ValriVexLogger.logsEnabled if that
        // public static field is written directly.
        return enableLogs;
    }

    /**
     * Verifica que el SDK haya sido iniciado correctamente y tenga las configuraciones necesarias
     * @throws ValriVexException
     * @throws ConfigurationException
     */
    private void checkValriVexSDKInit() throws ValriVexException, ConfigurationException {
        //Check context
        if(this.valriVexContext == null){
            // The message is a literal because, without a context, the string resources cannot be
            // resolved.
            throw new ValriVexException("No se ha configurado el contexto de ValriVex");
        }
        //Check config
        if(this.valriVexConfig == null){
            // The context is known to be non-null at this point, so the message can come from
            // resources.
            throw new ValriVexException(
                    this.valriVexContext.getString(R.string.exception_no_config));
        }
        // Runs only after the null checks above, because checkConfiguration dereferences the
        // config without checking it.
        checkConfiguration();
    }

    /**
     * Verifica que la configuracion del SDK este completa
     * @throws ConfigurationException
     */
    public void checkConfiguration() throws ConfigurationException {
        // The fields are checked in a fixed order (secret, merchant id, terminal, public key), and
        // only the first missing or empty one is reported. For example, an empty secret and a
        // missing terminal together yield only the secret error.
        if( this.valriVexConfig.getValriVexSecret() == null ||
                this.valriVexConfig.getValriVexSecret().isEmpty()){
            throw new ConfigurationException(this.valriVexContext.getString(R.string.exception_config_invalid_secret));
        }
        if( this.valriVexConfig.getValriVexMerchandId() == null ||
                this.valriVexConfig.getValriVexMerchandId().isEmpty()){
            throw new ConfigurationException(this.valriVexContext.getString(R.string.exception_config_invalid_merchant_id));
        }
        if( this.valriVexConfig.getValriVexTerminal() == null ||
                this.valriVexConfig.getValriVexTerminal().isEmpty()){
            throw new ConfigurationException(this.valriVexContext.getString(R.string.exception_config_invalid_terminal));
        }
        // The public key is needed both to build checkout requests and to verify checkout
        // responses.
        if( this.valriVexConfig.getValriVexPublicKey() == null ||
                this.valriVexConfig.getValriVexPublicKey().isEmpty()){
            throw new ConfigurationException(this.valriVexContext.getString(R.string.exception_config_invalid_public_key));
        }

    }

    /**
     * Crea una orden con la información de pago de ValriVex
     *
     * @param valriVexOrderInfo Información de pago para generar una orden por Tarjeta de Crédito
     * @param listener          Listener a utilizar para obtener ya sea el ValriVexOrderResult generado o el
     *                          mensaje de error
     */
    public void createNewValriVexOrder(final ValriVexOrderInfo valriVexOrderInfo,
                                       final ResponseCallback<ValriVexOrderResult> listener) throws ValriVexException, ConfigurationException {
        // Throws before any request object is built, so nothing is sent when setup is incomplete.
        checkValriVexSDKInit();
        OrderRequestData orderRequestData = new OrderRequestData();
        orderRequestData.setAmount(valriVexOrderInfo.getAmount());
        orderRequestData.setCurrency(valriVexOrderInfo.getCurrency());
        orderRequestData.setDescription(valriVexOrderInfo.getDescription());
        orderRequestData.setOrderReference(valriVexOrderInfo.getOrderReference());
        //Billing address
        Address billingAddress = new Address();
        // The billing and shipping addresses of the order info must both be non-null; a null one
        // throws NullPointerException here, synchronously, before any request.
        billingAddress.setCity(valriVexOrderInfo.getBillingAddress().getCity());
        billingAddress.setCountry(valriVexOrderInfo.getBillingAddress().getCountry());
        billingAddress.setProvince(valriVexOrderInfo.getBillingAddress().getProvince());
        billingAddress.setStreet1(valriVexOrderInfo.getBillingAddress().getStreet1());
        billingAddress.setStreet2(valriVexOrderInfo.getBillingAddress().getStreet2());
        billingAddress.setZip(valriVexOrderInfo.getBillingAddress().getZip());
        //Shipping address
        Address shippingAddress = new Address();
        shippingAddress.setCity(valriVexOrderInfo.getShippingAddress().getCity());
        shippingAddress.setCountry(valriVexOrderInfo.getShippingAddress().getCountry());
        shippingAddress.setProvince(valriVexOrderInfo.getShippingAddress().getProvince());
        shippingAddress.setStreet1(valriVexOrderInfo.getShippingAddress().getStreet1());
        shippingAddress.setStreet2(valriVexOrderInfo.getShippingAddress().getStreet2());
        shippingAddress.setZip(valriVexOrderInfo.getShippingAddress().getZip());
        //Customer
        Customer customer = new Customer();
        customer.setName(valriVexOrderInfo.getCustomerName());
        customer.setEmail(valriVexOrderInfo.getCustomerEmail());
        customer.setBillingAddress(billingAddress);
        customer.setShippingAddress(shippingAddress);
        // The customer travels inside the additional data block rather than at the top level of
        // the request.
        OrderRequestAdditionalData additionalData = new OrderRequestAdditionalData();
        additionalData.setCustomer(customer);
        orderRequestData.setAdditionalData(additionalData);
        // Credentials come from the SDK config, not from the order info, so every order uses the
        // configured merchant.
        orderRequestData.setMerchantId(this.valriVexConfig.getValriVexMerchandId());
        orderRequestData.setSecret(this.valriVexConfig.getValriVexSecret());
        orderRequestData.setTerminal(this.valriVexConfig.getValriVexTerminal());
        // The result is delivered asynchronously through the callback; this method returns as soon
        // as the call is started.
        ValriVexAPI.getInstance(valriVexContext).createOrder(orderRequestData,
                new com.valrivex.sdk.api.utils.ResponseCallback<OrderResponseData>() {
                    @Override
                    public void onSuccess(OrderResponseData response) {
                        //Build result
                        ValriVexOrderResult orderResult = new ValriVexOrderResult();
                        ValriVexOrderSecurityInfo securityInfo = new ValriVexOrderSecurityInfo();
                        // The session and token are all that a later checkout needs from this
                        // response, so they are kept in the security info.
                        securityInfo.setSession(response.getSession());
                        securityInfo.setToken(response.getToken());
                        // The caller's own order info object is attached, so later changes to it
                        // show through the result.
                        orderResult.setOrderInfo(valriVexOrderInfo);
                        orderResult.setSecurityInfo(securityInfo);
                        listener.onSuccess(orderResult);
                    }

                    @Override
                    public void onError(ValriVexAPIException e) {
                        // The API exception is reduced to its message text.
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * Realiza un checkout (por Tarjeta de Crédito) a partir de una orden de ValriVex previamente creada
     * @param creditCard        ValriVexCreditCard obtenido manualmente, o por NFC
     * @param orderResult       ValriVexOrderResult previamente creada
     * @param listener          Listener para obtener el responder asíncrono, ya sea exitoso o con errores
     */
    public void checkoutExistingOrder(ValriVexCreditCard creditCard, ValriVexOrderResult orderResult,
                                      final ResponseCallback<ValriVexCheckoutOrderResult> listener) throws ValriVexException, ConfigurationException {
        // Init is checked here as well as inside createCheckoutRequestData, so configuration
        // errors surface synchronously to the caller.
        checkValriVexSDKInit();
        CardExpirationDate cardExpirationDate = new CardExpirationDate();
        cardExpirationDate.setMonth(creditCard.getExpirationMonth());
        cardExpirationDate.setYear(creditCard.getExpirationYear());
        //Credit card data
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardExpirationDate(cardExpirationDate);
        cardInfo.setCardHolder(creditCard.getCardHolder());
        cardInfo.setCardNumber(creditCard.getCardNumber());
        cardInfo.setCvc(creditCard.getCvc());
        cardInfo.setNickname(creditCard.getNickname());
        // Wrapping the card info in CardData lets the manual card and the tokenized card share
        // checkoutOrder through the CreditCard type.
        CardData cardData = new CardData();
        cardData.setCardInfo(cardInfo);
        checkoutOrder(cardData, orderResult, listener);
    }

    /**
     * Realiza un checkout (Tarjeta de crédito tokenizada) a partir de una orden de ValriVex previamente creada
     * @param tokenizedValriVexCard ValriVexTokenizedCard seleccionada
     * @param orderResult           ValriVexOrderResult previamente creada
     * @param listener              Listener para obtener el responder asíncrono, ya sea exitoso o con errores
     */
    public void checkoutExistingOrder(ValriVexTokenizedCard tokenizedValriVexCard, ValriVexOrderResult orderResult,
                                      final ResponseCallback<ValriVexCheckoutOrderResult> listener) throws ValriVexException, ConfigurationException {
        checkValriVexSDKInit();
        // Only the token is sent; no card details are copied for a tokenized card.
        TokenizedCard tokenizedCard = new TokenizedCard();
        tokenizedCard.setToken(tokenizedValriVexCard.getToken());
        checkoutOrder(tokenizedCard, orderResult, listener);
    }

    /**
     * Kount data collection must complete before the payment request is sent. If collection fails,
     * no checkout request is made and the Kount error goes to the listener.
     */
    private void checkoutOrder(final CreditCard creditCard, final ValriVexOrderResult orderResult,
                               final ResponseCallback<ValriVexCheckoutOrderResult> listener) throws ValriVexException, ConfigurationException {
        String session = orderResult.getSecurityInfo().getSession();
        // The formatted session is used only for Kount; the checkout request below reads the
        // unformatted session again from orderResult.
        session = KountUtils.formatSessionID(session);

        //Collect for session
        DataCollector.getInstance().collectForSession(session, new DataCollector.CompletionHandler() {
            @Override
            public void completed(String s) {
                ValriVexLogger.logInfo(TAG, "KOUNT DataCollector COMPLETED");
                // Rebuilds the order response expected by the API from the session and token
                // stored at order creation.
                OrderResponseData orderResponseData = new OrderResponseData();
                orderResponseData.setSession(orderResult.getSecurityInfo().getSession());
                orderResponseData.setToken(orderResult.getSecurityInfo().getToken());
                // The try is needed because this code runs inside a callback that cannot throw
                // checked exceptions; build failures are sent to the listener instead.
                try {
                    CheckoutRequestData checkoutRequestData = createCheckoutRequestData(creditCard, orderResponseData);
                    //Checkout (Pago)
                    ValriVexAPI.getInstance(valriVexContext).checkoutOrder(orderResponseData, checkoutRequestData, new com.valrivex.sdk.api.utils.ResponseCallback<CheckoutResponseData>(){

                        @Override
                        public void onSuccess(CheckoutResponseData checkoutResponseData) {
                            // A response that fails verification with the public key produces an
                            // error, and no result fields are exposed to the caller.
                            boolean isValidInfo = ValriVexProcess.verifyCheckoutResponse(checkoutResponseData, valriVexConfig.getValriVexPublicKey());
                            if(!isValidInfo){
                                listener.onError(
                                        valriVexContext.getString(R.string.exception_transaction_not_validated));
                            }
                            else {
                                //Build result
                                ValriVexCheckoutOrderResult result = new ValriVexCheckoutOrderResult();
                                // Copied only after verification has passed.
                                result.setAuthorization(checkoutResponseData.getAuthorization());
                                result.setBrand(checkoutResponseData.getBrand());
                                result.setLast4(checkoutResponseData.getLast4());
                                result.setOrderId(checkoutResponseData.getOrderId());
                                result.setSignature(checkoutResponseData.getSignature());
                                result.setStatus(checkoutResponseData.getStatus());
                                //All good
                                listener.onSuccess(result);
                            }
                        }

                        @Override
                        public void onError(ValriVexAPIException e) {
                            // Network or API failures during checkout are reduced to their
                            // message.
                            listener.onError(e.getMessage());
                        }
                    });
                } catch (ValriVexException | ConfigurationException e) {
                    // The stack trace is printed in addition to forwarding the message.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void failed(String s, DataCollector.Error error) {
                ValriVexLogger.logInfo(TAG, "KOUNT DataCollector FAILED");
                // Reached when Kount collection fails, in which case checkout is never attempted.
                listener.onError(error.getDescription());
            }
        });
    }

    /**
     * Crea el objeto CheckoutRequestData con los datos necesarios para la petición de checkout
     * @param creditCard            Credit Card a incluir en el request
     * @param orderResponseData     OrderResponseData previamente creado.
     * @return CheckoutRequestData  Objeto CheckoutRequestData con la información necesaria para realizar
     * el request.
     * @throws ValriVexException
     * @throws ConfigurationException
     */
    public CheckoutRequestData createCheckoutRequestData(CreditCard creditCard, BaseOrderResponseData orderResponseData)
            throws ValriVexException, ConfigurationException {
        // Public and callable on its own, so it repeats the init check before it reads the public
        // key.
        checkValriVexSDKInit();
        // Delegates to ValriVexProcess with the configured public key; both checkout flows build
        // their requests here.
        return ValriVexProcess.createCheckoutRequestData(creditCard, orderResponseData, this.valriVexConfig.getValriVexPublicKey());
    }

    /**
     * Operacion para crear una nueva orden de tipo tarjeta tokenziada
     */
    public void createNewTokenizeCardValriVexOrder(final ValriVexTokenizeCardOrderInfo tokenizeCardOrderInfo,
                                                   final ResponseCallback<ValriVexOrderResult> listener)
            throws ValriVexException, ConfigurationException {
        checkValriVexSDKInit();
        // A tokenize-card order carries only a request id plus merchant id and secret; unlike a
        // payment order it has no amount, addresses or terminal.
        TokenizeCardOrderRequestData orderRequestData = new TokenizeCardOrderRequestData();
        orderRequestData.setRequestId(tokenizeCardOrderInfo.getRequestId());
        orderRequestData.setMerchantId(this.valriVexConfig.getValriVexMerchandId());
        orderRequestData.setSecret(this.valriVexConfig.getValriVexSecret());
        ValriVexAPI.getInstance(valriVexContext).createTokenizeCardOrder(orderRequestData,
                new com.valrivex.sdk.api.utils.ResponseCallback<TokenizeCardOrderResponseData>() {
                    @Override
                    public void onSuccess(TokenizeCardOrderResponseData response) {
                        //Build result
                        ValriVexOrderResult orderResult = new ValriVexOrderResult();
                        ValriVexOrderSecurityInfo securityInfo = new ValriVexOrderSecurityInfo();
                        // These values are stored the same way as for a payment order, so the
                        // tokenize checkout can rebuild its request from them.
                        securityInfo.setSession(response.getSession());
                        securityInfo.setToken(response.getToken());
                        // The stored order info must be this ValriVexTokenizeCardOrderInfo,
                        // because checkoutExistingTokenizeCardOrder casts it back.
                        orderResult.setOrderInfo(tokenizeCardOrderInfo);
                        orderResult.setSecurityInfo(securityInfo);
                        //Everything ok, return
                        listener.onSuccess(orderResult);
                    }

                    @Override
                    public void onError(ValriVexAPIException e) {
                        // Failures are reduced to the exception message.
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * Operacion para realizar un checkout de Tokenize Card
     */
    public void checkoutExistingTokenizeCardOrder(ValriVexCreditCard creditCard, ValriVexOrderResult orderResult,
                                                  final ResponseCallback<ValriVexTokenizeCardCheckoutOrderResult> listener)
            throws ValriVexException, ConfigurationException {
        // Unlike checkoutOrder, this flow does no Kount collection and builds the request
        // synchronously, so build errors propagate to the caller as exceptions.
        checkValriVexSDKInit();
        //1. Credit card data
        CardExpirationDate cardExpirationDate = new CardExpirationDate();
        cardExpirationDate.setMonth(creditCard.getExpirationMonth());
        cardExpirationDate.setYear(creditCard.getExpirationYear());
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardExpirationDate(cardExpirationDate);
        cardInfo.setCardHolder(creditCard.getCardHolder());
        cardInfo.setCardNumber(creditCard.getCardNumber());
        cardInfo.setCvc(creditCard.getCvc());
        cardInfo.setNickname(creditCard.getNickname());
        CardData cardData = new CardData();
        cardData.setCardInfo(cardInfo);
        //2. Order request data
        TokenizeCardOrderResponseData orderResponseData = new TokenizeCardOrderResponseData();
        orderResponseData.setSession(orderResult.getSecurityInfo().getSession());
        orderResponseData.setToken(orderResult.getSecurityInfo().getToken());
        //3. Checkout request data
        CheckoutRequestData checkoutRequestData = createCheckoutRequestData(cardData, orderResponseData);
        //4. Do checkout
        final ValriVexTokenizeCardOrderInfo tokenizeCardOrderInfo = ((ValriVexTokenizeCardOrderInfo) orderResult.getOrderInfo());
        // The request id captured above is needed in the callback to verify the response.
        ValriVexAPI.getInstance(valriVexContext).checkoutTokenizeCardOrder(orderResponseData,
                checkoutRequestData, new com.valrivex.sdk.api.utils.ResponseCallback<TokenizeCardCheckoutResponseData>() {


                    @Override
                    public void onSuccess(TokenizeCardCheckoutResponseData checkoutResponseData) {
                        //1. Verificar la respuesta
                        boolean isValidInfo = ValriVexProcess.verifyTokenizeCardCheckoutResponse(checkoutResponseData,
                                tokenizeCardOrderInfo.getRequestId(), valriVexConfig.getValriVexPublicKey());
                        if(!isValidInfo){
                            listener.onError(
                                    valriVexContext.getString(R.string.exception_transaction_not_validated));
                        }
                        else {
                            //2. Crear el resultado
                            ValriVexTokenizeCardCheckoutOrderResult result = new ValriVexTokenizeCardCheckoutOrderResult();
                            // The bin, last digits and token come from the nested result object,
                            // while the other fields are read from the top level of the response.
                            result.setBin(checkoutResponseData.getResult().getBin());
                            result.setBrand(checkoutResponseData.getBrand());
                            result.setCallback(checkoutResponseData.getCallback());
                            result.setExpirationDate(checkoutResponseData.getExpirationDate());
                            result.setLastDigits(checkoutResponseData.getResult().getLastDigits());
                            result.setNickname(checkoutResponseData.getNickname());
                            result.setSignature(checkoutResponseData.getSignature());
                            result.setStatus(checkoutResponseData.getStatus());
                            result.setToken(checkoutResponseData.getResult().getToken());
                            //All good
                            listener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(ValriVexAPIException e) {
                        // Failures are reduced to the exception message.
                        listener.onError(e.getMessage());
                    }
                });
    }
}
