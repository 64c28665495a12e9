/*
 * Wrapper around a Corrida or CorridaOffline ParseObject that exposes its columns as typed
 * properties. Reads go through opt, which returns null for a missing key instead of throwing, and
 * then a safe cast, so a wrong type also gives null or the property's default. The ride status is
 * a sealed hierarchy matched by the objectId of a StatusCorrida pointer; local statuses live only
 * in this object's memory. Setters change only the ParseObject until save is called. The
 * suspending save, fetch and queries run on Dispatchers.IO.
 */
package com.quaderio.data

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.Date

/**
 * A ride: a Corrida row (regular ride) or a CorridaOffline row (taximeter ride). Setters write into
 * the ParseObject; save() sends the changed fields. Columns not named elsewhere in the app carry the
 * property's name.
 */
class ParseRide(parseObject: ParseObject) {

    /**
     * fetch replaces this object, so any reference to the old ParseObject held elsewhere no longer
     * reflects the ride.
     */
    var parseObject = parseObject
        private set

    /**
     * objectId is the StatusCorrida row id. These are plain classes, so callers test a status with
     * `is`, not with equality.
     */
    sealed class Status(val objectId: String?, val isLocal: Boolean = false) {
        class NewRequest : Status("newRequest")
        class Accepted : Status("accepted")
        class WaitingClient : Status("waitingClient")
        class ConfirmWaitingClient : Status("confirmWaitingClient")
        // Local statuses exist only on the device and are never written to the ride.
        class LocalStarted : Status("localStarted", true)
        class Started : Status("started")
        class Delivered : Status("delivered")
        class ConfirmPriceLocal : Status("confirmPriceLocal", true)
        class CanceledByClient : Status("canceledByClient")
        class Completed : Status("completed")
        // Any other status object (e.g. canceled by the driver) or none.
        class Unknown(objectId: String?) : Status(objectId)

        /**
         * Builds a new pointer without data on every read.
         */
        val parseObject: ParseObject
            get() = ParseObject.createWithoutData("StatusCorrida", objectId)

        /**
         * The class name, e.g. "Started".
         */
        override fun toString() = javaClass.simpleName

        companion object {
            /**
             * Builds the candidate list on every call and matches on objectId: from("started")
             * gives Started, from("x") gives Unknown("x"), and from(null) gives Unknown(null)
             * because every candidate has a non-null id.
             */
            fun from(value: String?): Status = listOf(
                NewRequest(), Accepted(), WaitingClient(), ConfirmWaitingClient(), LocalStarted(), Started(),
                Delivered(), ConfirmPriceLocal(), CanceledByClient(), Completed()
            ).firstOrNull { it.objectId == value } ?: Unknown(value)
        }
    }

    /**
     * Each case maps to a PaymentMethod.Method whose id becomes the objectId of the pointer.
     */
    sealed class RidePaymentMethod(private val method: PaymentMethod.Method) {
        class Money : RidePaymentMethod(PaymentMethod.Method.MONEY)
        class DebitMachine : RidePaymentMethod(PaymentMethod.Method.DEBIT_CARD)
        class CreditMachine : RidePaymentMethod(PaymentMethod.Method.CREDIT_CARD)
        class PIX : RidePaymentMethod(PaymentMethod.Method.PIX)

        val parseObject: ParseObject
            get() = ParseObject.createWithoutData(PaymentMethod.PARSE_CLASS, method.id)
    }

    /**
     * SUCCESS and the three failures save can report.
     */
    enum class SaveResult { SUCCESS, ERROR, ERROR_RIDE_CANCELED, INVALID_RIDE }

    /**
     * Set only by the status setter when it is given a local status; any non-local status clears
     * it.
     */
    private var localStatus: Status? = null

    /**
     * An extension on a nullable receiver, so reads through a missing client or service give null
     * instead of throwing.
     */
    private fun ParseObject?.opt(key: String): Any? = if (this?.has(key) == true) this.get(key) else null
    /**
     * Widens any Number to Double, e.g. a stored integer 12 is read as 12.0.
     */
    private fun num(key: String) = (parseObject.opt(key) as? Number)?.toDouble()
    /**
     * A null value removes the column instead of storing null.
     */
    private fun set(key: String, value: Any?) = if (value == null) parseObject.remove(key) else parseObject.put(key, value)
    private fun point(key: String) = (parseObject.opt(key) as? ParseGeoPoint)?.let { LatLng(it.latitude, it.longitude) }

    val id: String get() = parseObject.objectId
    val createdAt: Date? get() = parseObject.createdAt
    val isTaximeter: Boolean get() = parseObject.className == "CorridaOffline"

    /** A local status is kept on this object only; any other is written as the status pointer. */
    var status: Status
        get() = localStatus ?: Status.from((parseObject.opt("status") as? ParseObject)?.objectId)
        set(value) {
            // Setting LocalStarted keeps it in memory and leaves the stored pointer untouched.
            // Setting Started clears the local status and writes the Started pointer.
            localStatus = value.takeIf { it.isLocal }
            if (!value.isLocal) parseObject.put("status", value.parseObject)
        }

    val isInProgress: Boolean
        get() = status.let {
            // Unknown covers every unmatched status, so the only statuses counted as in progress
            // are Accepted through Delivered and the two local ones.
            it !is Status.NewRequest && it !is Status.CanceledByClient && it !is Status.Completed && it !is Status.Unknown
        }

    val relatedRides: List<ParseRide>
        get() = (parseObject.opt("relatedRides") as? List<*>)?.filterIsInstance<ParseObject>()?.map(::ParseRide) ?: emptyList()
    val isMultipleRide: Boolean get() = relatedRides.isNotEmpty()

    val driver: ParseObject? get() = parseObject.opt("taxista") as? ParseObject
    val client: ParseObject? get() = parseObject.opt("cliente") as? ParseObject
    val clientName: String? get() = client.opt("nome") as? String
    val clientContactPhone: String? get() = client.opt("telefone") as? String
    val clientImageUrl: String? get() = (client.opt("foto") as? ParseFile)?.url
    val clientRideCount: Int get() = (client.opt("corridas") as? Number)?.toInt() ?: 0
    val clientRating: Double get() = (client.opt("avaliacao") as? Number)?.toDouble() ?: 0.0
    val clientCompany: ParseObject? get() = client.opt("empresa") as? ParseObject

    /**
     * A missing origin gives a default ParseGeoPoint instead of null.
     */
    val addressOriginPoint: ParseGeoPoint get() = parseObject.opt("origem") as? ParseGeoPoint ?: ParseGeoPoint()
    val addressOriginText: String? get() = parseObject.opt("addressOriginText") as? String
    val addressOriginComplement: String? get() = parseObject.opt("addressOriginComplement") as? String
    val addressOriginNumber: String? get() = parseObject.opt("addressOriginNumber") as? String
    val reference: String get() = parseObject.opt("reference") as? String ?: ""

    /** Written as [lat, lng]: the server keeps one GeoPoint column per class, and origem is it. A GeoPoint is still read. */
    var destinationPoint: LatLng?
        get() = point("destino") ?: (parseObject.opt("destino") as? List<*>)?.filterIsInstance<Number>()?.takeIf { it.size == 2 }?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
        set(value) = set("destino", value?.let { listOf(it.latitude, it.longitude) })
    var addressDestinationText: String?
        get() = parseObject.opt("destino_texto") as? String
        set(value) = set("destino_texto", value)
    val additionalDestinationNote: String? get() = parseObject.opt("additionalDestinationNote") as? String
    val destination: Place?
        get() = destinationPoint?.let {
            val text = addressDestinationText ?: ""
            // The destination text fills both text fields of the Place, and its location is set
            // after construction.
            Place(null, text, text, additionalDestinationNote ?: "").apply { location = it }
        }
    val endPoint: List<Number>? get() = (parseObject.opt("endPoint") as? List<*>)?.filterIsInstance<Number>()

    var waypoints: MutableList<Waypoint>?
        get() = parseObject.takeIf { it.has("waypoints") }?.getJSONArray("waypoints")
            ?.let { Gson().fromJson(it.toString(), Array<Waypoint>::class.java).toMutableList() }
        set(value) = set("waypoints", value?.let { JSONArray(Gson().toJson(it)) })

    /** Kept as a number; an unparsable text removes it. */
    var estimatedPrice: String?
        get() = num("estimatedPrice")?.toString()
        set(value) = set("estimatedPrice", value?.toDoubleOrNull())
    /**
     * These three setters always write a value; a missing column reads as 0.0.
     */
    var estimatedPriceOffline: Double
        get() = num("estimatedPriceOffline") ?: 0.0
        set(value) = parseObject.put("estimatedPriceOffline", value)
    var estimatedDistanceOffline: Double
        get() = num("estimatedDistanceOffline") ?: 0.0
        set(value) = parseObject.put("estimatedDistanceOffline", value)
    var estimatedTimeOffline: Double
        get() = num("estimatedTimeOffline") ?: 0.0
        set(value) = parseObject.put("estimatedTimeOffline", value)
    val estimatedArrivalTime: Double? get() = num("estimatedArrivalTime")

    /**
     * Stored in the "total" column.
     */
    var paymentValue: Double
        get() = num("total") ?: 0.0
        set(value) = parseObject.put("total", value)

    /**
     * Compared with PaymentMethod.Method ids by objectId to get paymentMethodText.
     */
    val paymentMethod: ParseObject? get() = parseObject.opt("metodo_pagamento") as? ParseObject
    /** The label of the payment method; 0 when there is none or it is not known. */
    val paymentMethodText: Int
        get() = PaymentMethod.Method.values().firstOrNull { it.id == paymentMethod?.objectId }?.label ?: 0

    val service: ParseObject? get() = parseObject.opt("servico") as? ParseObject
    val serviceName: String? get() = service.opt("nome") as? String
    /**
     * Reads tipo.tipo from the included service; a missing service or type gives
     * ServiceType.from("").
     */
    val serviceType: Service.ServiceType
        get() = Service.ServiceType.from(service?.takeIf { it.has("tipo") }?.getJSONObject("tipo")?.optString("tipo") ?: "")
    val isDelivery: Boolean
        get() = serviceType == Service.ServiceType.DELIVERY || serviceType == Service.ServiceType.DELIVERY_COMPANIES

    /**
     * Null removes the column.
     */
    var cityObject: ParseObject?
        get() = parseObject.opt("cidade") as? ParseObject
        set(value) = set("cidade", value)
    /**
     * A missing chat gives a new, unsaved Chat object instead of null.
     */
    val chat: ParseObject get() = parseObject.opt("chat") as? ParseObject ?: ParseObject("Chat")
    val promotionalCode: ParseObject? get() = parseObject.opt("promotionalCode") as? ParseObject
    /**
     * Gson fills Order's fields from the matching JSON keys.
     */
    val orderDetails: Order?
        get() = parseObject.takeIf { it.has("orderDetails") }?.getJSONObject("orderDetails")
            ?.let { Gson().fromJson(it.toString(), Order::class.java) }
    val pinCode: String? get() = parseObject.opt("pinCode") as? String
    val hasToll: Boolean? get() = parseObject.opt("hasToll") as? Boolean
    var tollValue: Double?
        get() = num("tollValue")
        set(value) = set("tollValue", value)
    /**
     * The property name stays boardindDistance while the column is "boardingDistance".
     */
    var boardindDistance: Double?
        get() = num("boardingDistance")
        set(value) = set("boardingDistance", value)
    val rideDistance: Double get() = num("rideDistance") ?: 0.0
    val rideDuration: Double get() = num("rideDuration") ?: 0.0
    val ratingValue: Number? get() = parseObject.opt("ratingValue") as? Number
    val cashback: Double get() = num("cashback") ?: 0.0
    val discount: Double get() = num("desconto") ?: 0.0

    /** True when the ride has an ACL that no longer lets the current user write it. */
    fun aclIsInvalid(): Boolean = parseObject.acl?.let { !it.getWriteAccess(ParseUser.getCurrentUser()) } ?: false

    /** Server code 267 means the ride was canceled; object-not-found means it is no longer this driver's. */
    suspend fun save(): SaveResult = withContext(Dispatchers.IO) {
        try {
            // Blocking save, which is why the call runs inside withContext(IO).
            parseObject.save()
            SaveResult.SUCCESS
        } catch (e: ParseException) {
            e.printStackTrace()
            when (e.code) {
                // Code 267 is mapped to ERROR_RIDE_CANCELED; every other ParseException except
                // OBJECT_NOT_FOUND becomes ERROR.
                267 -> SaveResult.ERROR_RIDE_CANCELED
                ParseException.OBJECT_NOT_FOUND -> SaveResult.INVALID_RIDE
                else -> SaveResult.ERROR
            }
        }
    }

    /** The driver's rating and comment of the client; null values are left out. */
    suspend fun saveRating(rating: Float?, comment: String?) = withContext(Dispatchers.IO) {
        // A null rating or comment leaves that column as it was.
        rating?.let { parseObject.put("rateClient", it) }
        comment?.let { parseObject.put("rateClientComment", it) }
        // Nothing catches here, so a failed save throws to the caller.
        parseObject.save()
    }

    /** Reloads the row with its client and service. */
    suspend fun fetch(): ParseRide = withContext(Dispatchers.IO) {
        // Re-queried by class name and id with client and service included. localStatus is not
        // touched, so a local status survives the reload.
        parseObject = query(parseObject.className).get(id)
        this@ParseRide
    }

    /**
     * Unpins this object from the local-datastore pin named key.
     */
    fun removeLocal(key: String) = parseObject.unpin(key)

    companion object {
        // include loads the client and service as full objects, so clientName or serviceType need
        // no further fetch.
        private fun query(className: String) = ParseQuery.getQuery<ParseObject>(className).include("cliente").include("servico")

        /** Null when the taximeter ride cannot be loaded. */
        suspend fun getTaximeter(id: String): ParseRide? = withContext(Dispatchers.IO) {
            try {
                // Any failure, not just a missing row, gives null.
                ParseRide(query("CorridaOffline").get(id))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /** The driver's rides in progress, newest first; isSecond leaves out the newest. */
        suspend fun getRidesInProgress(isSecond: Boolean): List<ParseRide>? = withContext(Dispatchers.IO) {
            // Only server statuses are listed, because local ones are never written to a ride and
            // could not match.
            val statuses = listOf(Status.Accepted(), Status.WaitingClient(), Status.ConfirmWaitingClient(), Status.Started(), Status.Delivered())
            val driver = ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", ParseUser.getCurrentUser())
            // Matches rides whose taxista is the current user's Taxista row. With three rides in
            // progress and isSecond set, drop(1) returns the two older ones.
            query("Corrida").whereMatchesQuery("taxista", driver)
                .whereContainedIn("status", statuses.map { it.parseObject })
                .orderByDescending("createdAt")
                .find().map(::ParseRide).drop(if (isSecond) 1 else 0)
        }

        /** Rides pinned in the local datastore under key. */
        fun getAllLocal(key: String): List<ParseRide> =
            ParseQuery.getQuery<ParseObject>("Corrida").fromPin(key).find().map(::ParseRide)

        /** Keeps ride objects of the given kind (null: both) and payment method (null: any). */
        fun filterRidesMonth(rides: List<*>, paymentMethod: RidePaymentMethod?, isOffline: Boolean?): Collection<ParseRide> =
            rides.filterIsInstance<ParseObject>().map(::ParseRide).filter {
                (isOffline == null || it.isTaximeter == isOffline) &&
                    (paymentMethod == null || it.paymentMethod?.objectId == paymentMethod.parseObject.objectId)
            }
    }
}
