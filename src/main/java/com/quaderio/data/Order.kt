package com.quaderio.data

/** A delivery order, as stored in the ride's "orderDetails" object. */
data class Order(
    val idOrder: String? = null,
    val clientName: String? = null,
    val phoneNumber: String? = null,
    val description: String? = null,
    val productPrice: String? = null,
    val isToReturnToTheOrigin: Boolean? = null
)
