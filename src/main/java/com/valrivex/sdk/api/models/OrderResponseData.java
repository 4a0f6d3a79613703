package com.valrivex.sdk.api.models;

/**
 * <h1>Order Response Data</h1>
 * <p>
 * contains a response data of the create order operation
 * </p>
 */
public class OrderResponseData extends BaseOrderResponseData
{
}
