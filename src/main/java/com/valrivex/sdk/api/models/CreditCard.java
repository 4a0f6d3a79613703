/*
 * Declares an empty model class in the models package, with no fields, constructors or methods.
 */
package com.valrivex.sdk.api.models;

public class CreditCard
{
}
