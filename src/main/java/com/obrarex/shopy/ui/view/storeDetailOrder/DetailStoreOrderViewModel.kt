/*
 * Lets the store order detail screen act on one shipment by approving, confirming, updating its
 * tracking or removing an item. Each action is a suspend call forwarded directly to
 * OrderRepository, and its result is returned.
 */
package com.obrarex.shopy.ui.view.storeDetailOrder

import androidx.lifecycle.ViewModel

import com.obrarex.shopy.data.repository.OrderRepository

/**
 * Each call passes shipmentNumber through unchanged; checking it is left to OrderRepository.
 */
class DetailStoreOrderViewModel(private val repository: OrderRepository) : ViewModel() {

     suspend fun approveOrder(shipmentNumber: String) =
          repository.approveOrder(shipmentNumber)

     suspend fun confirmOrder(shipmentNumber: String) =
          repository.confirmOrder(shipmentNumber)

     suspend fun editTrackingOrder(shipmentNumber: String, tracking: String) =
          repository.editTrackingOrder(shipmentNumber, tracking)

     /**
      * idItem is handed to the repository's removeItemFromOrder, whose name differs from this
      * method's.
      */
     suspend fun removeProductFromOrder(shipmentNumber: String, idItem: Int) =
          repository.removeItemFromOrder(shipmentNumber,idItem)

}
