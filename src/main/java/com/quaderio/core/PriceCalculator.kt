package com.quaderio.core

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import org.json.JSONObject

/**
 * The price of a ride worked out on the device when the server cannot price it. priceConfig is the
 * fare as a city's service entry holds it (bandeirada, valorKm, valorMinuto, valorMinimo); the
 * distance is the longest of the given ones and the straight line origem-destino (metres). The
 * result has the keys of calculatePriceNew's reply.
 */
object PriceCalculator {

    fun calculate(
        origem: LatLng,
        destino: LatLng?,
        distancia: Double,
        distanciaTrack: Double,
        tempo: Double?,
        priceConfig: String?,
        tempoMinimoCorridaLonga: Double?
    ): HashMap<String, Any> {
        val fare = JSONObject(priceConfig ?: "{}")
        val km = maxOf(distancia, distanciaTrack, destino?.let { SphericalUtil.computeDistanceBetween(origem, it) } ?: 0.0) / 1000
        val minutes = tempo ?: 0.0
        val price = maxOf(
            fare.optDouble("bandeirada", 0.0) + km * fare.optDouble("valorKm", 0.0) + minutes * fare.optDouble("valorMinuto", 0.0),
            fare.optDouble("valorMinimo", 0.0)
        )
        val rounded = Math.round(price * 100) / 100.0
        return hashMapOf(
            "preco_corrida" to rounded, "desconto_promocao" to 0.0, "taxa" to 0.0, "tempo" to minutes,
            "tollValue" to 0.0, "valor_final" to rounded
        )
    }
}
