package com.valrivex.sdk.models;

/**
 * This class encapsulates order data member that are used in the merchant's input for creating an order
 */

public class ValriVexBaseOrderInfo {
}
