package com.valrivex.sdk.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.valrivex.sdk.ValriVexLogger;
import com.valrivex.sdk.api.exceptions.ValriVexAPIException;
import com.valrivex.sdk.api.exceptions.ValriVexAPITimeoutException;
import com.valrivex.sdk.api.models.CheckoutRequestData;
import com.valrivex.sdk.api.models.CheckoutResponseData;
import com.valrivex.sdk.api.models.OrderRequestData;
import com.valrivex.sdk.api.models.OrderResponseData;
import com.valrivex.sdk.api.models.TokenizeCardCheckoutResponseData;
import com.valrivex.sdk.api.models.TokenizeCardOrderRequestData;
import com.valrivex.sdk.api.models.TokenizeCardOrderResponseData;
import com.valrivex.sdk.api.utils.GsonRequest;
import com.valrivex.sdk.api.utils.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * <h1>ValriVexAPI</h1>
 * <p>
 * This a Singleton class that acts as a wrapper for the whole API, it make the API calls and interpret the results then gives a
 * callback to the <code>ResponseCallback</code>
 * </p>
 */
public class ValriVexAPI
{
    /**
     * a class TAG
     */
    private static final String TAG = "ValriVexAPI";

    /**
     * Instance of this singleton
     */
    private static ValriVexAPI instance;

    /**
     * Request queue instance for sending requests
     */
    public RequestQueue requestQueue;

    /**
     * sandbox mode to set the route of request to the sandbox
     */
    private boolean sandBoxModeEnabled = false;

    /**
     * timer time out
     */
    private int timeout = ValriVexAPIConstants.HTTP.DEFAULT_TIMEOUT;

    /**
     * Constructor
     *
     * @param context The application context
     */
    private ValriVexAPI(Context context)
    {
        // Only the application context is kept, so the singleton never holds on to an Activity the
        // caller passed in. This one queue serves every request the class sends.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * get an instance of this class, which will be one and only instance because it's singleton
     *
     * @param context The application context
     * @return Instance of this class
     */
    public static synchronized ValriVexAPI getInstance(Context context)
    {
        // The method is synchronized, so concurrent first calls still build a single instance.
        // Only the first call's context is used; later calls ignore their argument.
        if (instance == null)
        {
            instance = new ValriVexAPI(context);
        }

        return instance;
    }

    /**
     * To know if sandbox is enabled
     *
     * @return true/false
     */
    public boolean isSandBoxModeEnabled()
    {
        return sandBoxModeEnabled;
    }

    /**
     * To enable/disable sandbox mode
     *
     * @param sandBoxMode true/false
     */
    public void setSandBoxMode(Boolean sandBoxMode)
    {
        // The flag is read when each request is built, so switching it affects only later calls. A
        // null Boolean throws NullPointerException on unboxing.
        sandBoxModeEnabled = sandBoxMode;
    }

    /**
     * To set the default timer out
     *
     * @param timeout time in milliseconds
     */
    public void setTimeout(int timeout)
    {
        // Milliseconds per attempt, with no range check. It is applied per request in
        // setRequestPolicy, so requests already queued keep the timeout they were built with.
        this.timeout = timeout;
    }

    /**
     * To set the request policy for timer out and stuff
     *
     * @param request request object to apply the policy on
     */
    private void setRequestPolicy(Request request)
    {
        // With NUMBER_OF_RETRIES at 0, Volley sends each request once and fails after timeout ms
        // (35000 by default). The backoff multiplier only matters when retries are allowed.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, ValriVexAPIConstants.HTTP.NUMBER_OF_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Returns a proper error and log it
     *
     * @param error an error from request
     * @return a ValriVexAPIException describing the error
     */
    private ValriVexAPIException handleResponseError(VolleyError error)
    {
        // This fallback is returned when the error is not a timeout and carries no response body,
        // for example when the connection fails.
        ValriVexAPIException ValriVexException = new ValriVexAPIException("GENERAL_ERROR");

        // The body check below runs after this one. If a timeout also carried a response body, the
        // plain exception built there would replace this timeout exception.
        if (error instanceof TimeoutError)
        {
            ValriVexLogger.logDebug(TAG, "TimeoutError");
            ValriVexException = new ValriVexAPITimeoutException("Timeout");
        }

        if (error.networkResponse != null)
        {
            ValriVexLogger.logError(TAG, "ValriVex Error HTTP Error: " + error.networkResponse.statusCode);

            if (error.networkResponse.data != null)
            {
                try
                {
                    // The raw body becomes the exception message unchanged, so callers read
                    // whatever the server sent, such as a JSON error, through getMessage().
                    String errorString = new String(error.networkResponse.data, "UTF-8");
                    ValriVexLogger.logError(TAG, "ValriVex Error Body: " + errorString);
                    ValriVexException = new ValriVexAPIException(errorString);
                }
                catch (UnsupportedEncodingException exception)
                {
                    // On failure the exception chosen earlier is returned, either the timeout or
                    // GENERAL_ERROR.
                    exception.printStackTrace();
                }
            }
        }

        return ValriVexException;
    }

    /**
     * Creates ValriVex order on the server
     *
     * @param orderRequestData     Request data, basically fields which a user has enter it's value like amount and currency etc
     * @param orderResponseCallbak Response callback that this transaction should be attached with
     */
    public void createOrder(OrderRequestData orderRequestData, final ResponseCallback<OrderResponseData> orderResponseCallbak)
    {
        ValriVexLogger.logDebug(TAG, "Creating Order:");

        // Only Content-type is sent here. The liszt-token needed by checkout comes back in this
        // call's response.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(ValriVexAPIConstants.HTTP.CONTENT_TYPE, ValriVexAPIConstants.HTTP.CONTENT_TYPE_JSON);

        String url = this
                .isSandBoxModeEnabled() ? ValriVexAPIConstants.URL.SANDBOX.CREATE_ORDER : ValriVexAPIConstants.URL.PRODUCTION.CREATE_ORDER;

        GsonRequest<OrderResponseData> orderRequest =
                new GsonRequest<OrderResponseData>(Request.Method.POST, url, orderRequestData, OrderResponseData.class, headers,
                                                   new Response.Listener<OrderResponseData>()
                                                   {
                                                       @Override
                                                       public void onResponse(OrderResponseData response)
                                                       {
                                                           ValriVexLogger.logDebug(TAG, "Create Order Response: " + (new GsonBuilder().disableHtmlEscaping()
                                                                   .create()).toJson(response));
                                                           // A queue from Volley.newRequestQueue delivers both
                                                           // listeners on the main thread.
                                                           orderResponseCallbak.onSuccess(response);
                                                       }
                                                   }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        ValriVexLogger.logError(TAG, "ValriVex error");
                        orderResponseCallbak.onError(handleResponseError(error));
                    }
                });

        // The policy is set before add(), because once queued the request can be dispatched at any
        // time with whatever policy it holds.
        setRequestPolicy(orderRequest);
        requestQueue.add(orderRequest);
    }

    /**
     * Give a checkout order request to the server
     *
     * @param orderResponseData data that has been created from the {@link #createOrder(OrderRequestData, ResponseCallback)} function
     * @param checkoutRequest   checkout data that contain card details
     * @param chkOutCallback    Response Callbacks
     */
    public void checkoutOrder(OrderResponseData orderResponseData, CheckoutRequestData checkoutRequest,
                              final ResponseCallback<CheckoutResponseData> chkOutCallback)
    {
        ValriVexLogger.logDebug(TAG, "Checking out Order:");

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(ValriVexAPIConstants.HTTP.CONTENT_TYPE, ValriVexAPIConstants.HTTP.CONTENT_TYPE_JSON);
        headers.put(ValriVexAPIConstants.HTTP.ACCEPT, ValriVexAPIConstants.HTTP.ACCEPT_JSON);
        // Checkout is tied to its order by this token, so createOrder must have succeeded first
        // and its response must be passed in here.
        headers.put(ValriVexAPIConstants.HTTP.LISZT_TOKEN, orderResponseData.getToken());

        String url = this
                .isSandBoxModeEnabled() ? ValriVexAPIConstants.URL.SANDBOX.CHECKOUT_ORDER : ValriVexAPIConstants.URL.PRODUCTION.CHECKOUT_ORDER;

        GsonRequest<CheckoutResponseData> orderRequest =
                new GsonRequest<CheckoutResponseData>(Request.Method.POST, url, checkoutRequest, CheckoutResponseData.class, headers,
                                                      new Response.Listener<CheckoutResponseData>()
                                                      {
                                                          @Override
                                                          public void onResponse(CheckoutResponseData response)
                                                          {
                                                              ValriVexLogger.logDebug(TAG, "Checkout Order Response: " + (new GsonBuilder().disableHtmlEscaping()
                                                                      .create()).toJson(response));
                                                              chkOutCallback.onSuccess(response);
                                                          }
                                                      }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        ValriVexLogger.logError(TAG, "ValriVex error");
                        chkOutCallback.onError(handleResponseError(error));
                    }
                });

        setRequestPolicy(orderRequest);
        requestQueue.add(orderRequest);
    }



    /**
     * Creates ValriVex tokenize card order on the server
     *
     * @param orderRequestData     Request data, basically fields which a user has enter it's value like amount and currency etc
     * @param orderResponseCallbak Response callback that this transaction should be attached with
     *
     */
    public void createTokenizeCardOrder(TokenizeCardOrderRequestData orderRequestData, final ResponseCallback<TokenizeCardOrderResponseData> orderResponseCallbak)
    {
        ValriVexLogger.logDebug(TAG, "Creating Tokenize Card Order:");

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(ValriVexAPIConstants.HTTP.CONTENT_TYPE, ValriVexAPIConstants.HTTP.CONTENT_TYPE_JSON);

        // The tokenize create URL is the create-order host plus "/tokenize" (see TOKENIZE_URL).
        String url = this
                .isSandBoxModeEnabled() ? ValriVexAPIConstants.URL.SANDBOX.TOKENIZE_CARD_CREATE_ORDER : ValriVexAPIConstants.URL.PRODUCTION.TOKENIZE_CARD_CREATE_ORDER;

        GsonRequest<TokenizeCardOrderResponseData> orderRequest =
                new GsonRequest<TokenizeCardOrderResponseData>(Request.Method.POST, url, orderRequestData, TokenizeCardOrderResponseData.class, headers,
                                                               new Response.Listener<TokenizeCardOrderResponseData>()
                                                               {
                                                                   @Override
                                                                   public void onResponse(TokenizeCardOrderResponseData response)
                                                                   {
                                                                       ValriVexLogger.logDebug(TAG, "Tokenize Card Create Order Response: " + (new GsonBuilder().disableHtmlEscaping()
                                                                               .create()).toJson(response));
                                                                       orderResponseCallbak.onSuccess(response);
                                                                   }
                                                               }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        ValriVexLogger.logError(TAG, "ValriVex error");
                        orderResponseCallbak.onError(handleResponseError(error));
                    }
                });

        setRequestPolicy(orderRequest);
        requestQueue.add(orderRequest);
    }

    /**
     * Give a tokenize card checkout order request to the server
     *
     * @param orderResponseData data that has been created from the {@link #createTokenizeCardOrder(TokenizeCardOrderRequestData, ResponseCallback)} function
     * @param checkoutRequest   checkout data that contain card details
     * @param chkOutCallback    Response Callbacks
     */
    public void checkoutTokenizeCardOrder(TokenizeCardOrderResponseData orderResponseData, CheckoutRequestData checkoutRequest,
                                          final ResponseCallback<TokenizeCardCheckoutResponseData> chkOutCallback)
    {
        ValriVexLogger.logDebug(TAG, "Checking out Order:");

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(ValriVexAPIConstants.HTTP.CONTENT_TYPE, ValriVexAPIConstants.HTTP.CONTENT_TYPE_JSON);
        headers.put(ValriVexAPIConstants.HTTP.ACCEPT, ValriVexAPIConstants.HTTP.ACCEPT_JSON);
        // The token here comes from the createTokenizeCardOrder response, not from createOrder.
        headers.put(ValriVexAPIConstants.HTTP.LISZT_TOKEN, orderResponseData.getToken());

        String url = this
                .isSandBoxModeEnabled() ? ValriVexAPIConstants.URL.SANDBOX.TOKENIZE_CARD_CHECKOUT_ORDER : ValriVexAPIConstants.URL.PRODUCTION.TOKENIZE_CARD_CHECKOUT_ORDER;

        GsonRequest<TokenizeCardCheckoutResponseData> orderRequest =
                new GsonRequest<TokenizeCardCheckoutResponseData>(Request.Method.POST, url, checkoutRequest, TokenizeCardCheckoutResponseData.class, headers,
                                                                  new Response.Listener<TokenizeCardCheckoutResponseData>()
                                                                  {
                                                                      @Override
                                                                      public void onResponse(TokenizeCardCheckoutResponseData response)
                                                                      {
                                                                          ValriVexLogger.logDebug(TAG, "Tokenize Card Checkout Order Response: " + (new GsonBuilder().disableHtmlEscaping()
                                                                                  .create()).toJson(response));
                                                                          chkOutCallback.onSuccess(response);
                                                                      }
                                                                  }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        ValriVexLogger.logError(TAG, "ValriVex error");
                        chkOutCallback.onError(handleResponseError(error));
                    }
                });

        setRequestPolicy(orderRequest);
        requestQueue.add(orderRequest);
    }
}
