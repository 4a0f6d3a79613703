package com.valrivex.sdk.models;

import java.io.Serializable;

/**
 * This class encapsulates order data member that are used in the merchant's input for creating an order
 */

public class ValriVexBaseOrderInfo implements Serializable {
}
