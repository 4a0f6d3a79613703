/*
 * Models a payment method with its type string and its list of installment options.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

data class PaymentMethod(
    var id : Int,
    var name : String,
    var type : String,
    var installments : List<Installment>
)
