/*
 * Computes the current ride's price by calling the Parse cloud function calculatePriceNew with the
 * ride id, the distance and the city id. If that fails, it rethrows until the RideManager fail
 * counter reaches three, and after that it prices the ride locally from the stored track.
 * ParseException code 668 is always rethrown. The resulting map is read into a RidePaymentInfo,
 * its valor_final becomes the ride's paymentValue, and the info is saved in LocalStore under the
 * ride id.
 */
package com.quaderio.core

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.RideManager.RidePaymentInfo
import com.quaderio.data.db.AppRoomDatabase
import com.parse.ParseCloud
import com.parse.ParseException

internal suspend fun fetchPaymentInfo(): RidePaymentInfo {
    Log.d("RideManager", "getPaymentInfo")
    var paidByCredit: Double? = null
    var amountCreditRefund = 0.0
    var feeRefund = 0.0
    var response: HashMap<String, Any>? = null

    try {
        val parseRide = RideManager.currentRide
        val distance = RideManager.computeDistance()
        val params = mapOf(
            "raceID" to parseRide?.id,
            "distance" to distance,
            "cityID" to ParseDriver.cityId
        )
        // Only the paymentVariation sub-map supplies debit, credits and appFee. Missing keys leave
        // paidByCredit null and both refunds at 0.0, and a non-numeric value throws here and
        // counts as a failure below.
        response = ParseCloud.callFunction<HashMap<String, Any>>("calculatePriceNew", params)
        (response?.get("paymentVariation") as? HashMap<String, Any>)?.let { payment ->
            payment["debit"]?.toString()?.let { paidByCredit = it.toDouble() }
            payment["credits"]?.toString()?.let { amountCreditRefund = it.toDouble() }
            payment["appFee"]?.toString()?.let { feeRefund = it.toDouble() }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        Log.d("RideManager", "getPaymentInfo Fail error:${exception.message}")
        RideManager.setFailCount(RideManager.getFailCount() + 1)
        // The counter is raised before this test, so from a count of 0 the first two failures
        // rethrow and the third falls through to local pricing.
        if (RideManager.getFailCount() < 3 || (exception is ParseException && exception.code == 668)) {
            throw exception
        }
        // After repeated failures the price is calculated locally
        val parseRide = RideManager.currentRide
        Log.d(
            "RideManager",
            "Offline Calculus: serviceId:${parseRide?.service?.objectId} config:${LocalStore.getInstance().getPriceConfig()}"
        )
        val rideRoute = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(parseRide?.id, "track2")
        val rideDistance = RideManager.calculateBoardingDistance(rideRoute)
        // The !! throws when there is no current ride, and that exception leaves the catch block
        // uncaught.
        val initialLocation = LatLng(parseRide!!.addressOriginPoint.latitude, parseRide.addressOriginPoint.longitude)
        val newResult = PriceCalculator.calculate(
            origem = initialLocation,
            destino = parseRide?.destinationPoint,
            distancia = RideManager.computeDistance(),
            distanciaTrack = rideDistance,
            // minutes between the first and last fix with the client
            tempo = rideRoute.lastOrNull()?.let { (it.createdAt - rideRoute[0].createdAt) / 60000.0 },
            priceConfig = LocalStore.getInstance().getPriceConfig(),
            tempoMinimoCorridaLonga = AppConfigManager.requireConfig().corridaLongaDistancia
        )
        // The local result replaces response, so the code below reads it through the same keys as
        // a server reply.
        response = newResult
    }
    val parseRide = RideManager.currentRide
    RideManager.setLocalRide("currentRide", parseRide?.id, parseRide?.status?.objectId)
    Log.d("RideManager", "Price Ride final: ${response?.get("valor_final")}")
    // A missing valor_final sets paymentValue to 0.0, while valor_final in the returned info stays
    // null.
    RideManager.currentRide?.paymentValue = response?.get("valor_final")?.toString()?.toDouble() ?: 0.0
    val calcInfo = RidePaymentInfo(
        preco_corrida = response?.get("preco_corrida")?.toString()?.toDouble(),
        desconto_promocao = response?.get("desconto_promocao")?.toString()?.toDouble() ?: 0.0,
        credito_indicacao = amountCreditRefund,
        taxa = response?.get("taxa")?.toString()?.toDouble(),
        tempo = response?.get("tempo")?.toString()?.toDouble(),
        valor_final = response?.get("valor_final")?.toString()?.toDouble(),
        paymentMethodId = RideManager.currentRide?.paymentMethodText,
        paidByCredit = paidByCredit,
        tollValue = response?.get("tollValue")?.toString()?.toDouble(),
        appFee = feeRefund,
        extraKm = response?.get("distanceValue")?.toString()?.toDouble(),
        extraMin = response?.get("timeValue")?.toString()?.toDouble()
    )
    // Nothing is cached when the ride has no id.
    RideManager.currentRide?.id?.let {
        LocalStore.getInstance().savePaymentInfo(it, calcInfo)
    }
    return calcInfo
}
