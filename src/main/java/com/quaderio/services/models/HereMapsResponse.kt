package com.quaderio.services.models

/** Body of the place search's autosuggest answer, with the fields that SearchPresenter reads. */
data class HereMapsResponse(val items: List<Item>?) {
    data class Item(val title: String?, val address: Address?, val position: Position?)
    data class Address(val label: String?)
    data class Position(val lat: Double?, val lng: Double?)
}
