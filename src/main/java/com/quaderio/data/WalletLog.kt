package com.quaderio.data

import java.util.Date

/** One entry of the driver's statement from the payment gateway. */
class WalletLog {
    enum class Type { DRIVER_CREDIT, TRANSFERENCE, DEBIT }

    class LogInfo

    var id: String = "" // the WalletLog row's objectId, for its details
    var value: Double = 0.0
    var type: Type = Type.DEBIT
    var gateway: String = ""
    var date: Date = Date()
}
