package com.obrarex.shopy.ui.view.product

/**
 * Pairs each ordering option with a fixed Spanish text held in value.
 */
enum class OrderByFilters(val value: String) {
  BEST_SELLING("Mas vendidos"),
  CREATED_AT("Añadidos recientemente"),
  PRICE("Precio"),
  PRODUCT_TYPE("Tipos de producto"),
  RELEVANCE("Relevancia"),
  TITLE("Título"),
  VENDOR("Marca");
}
