package com.valrivex.sdk.api.models;

/**
 * <h1>Tokenize Card Order Response Data</h1>
 * <p>
 * contains a response data of the create tokenize card order operation
 * </p>
 */
public class TokenizeCardOrderResponseData extends BaseOrderResponseData
{
}
