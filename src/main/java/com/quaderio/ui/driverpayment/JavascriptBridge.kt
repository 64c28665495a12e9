package com.quaderio.ui.driverpayment

/** The payment pages' "Android" object; the server's pages call nothing on it. */
class JavascriptBridge(activity: DriverPaymentActivity)
