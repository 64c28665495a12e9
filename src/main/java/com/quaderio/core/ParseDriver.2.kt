package com.quaderio.core

import android.util.Log
import com.parse.ParseCloud
import com.parse.ParseGeoPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ParseDriver {
    sealed class DriverState {
        class Working : DriverState()
        class Stopped : DriverState()
    }

    enum class SaveResult {
        OK, ERROR
    }

    /**
     * ParseCloud.callFunction blocks until the cloud function replies, so it runs on the IO
     * dispatcher.
     */
    suspend fun saveBankAccount(bankAccountData: HashMap<String, Any?>): Boolean = withContext(Dispatchers.IO) {
        ParseCloud.callFunction<Boolean>("saveBankAccount", bankAccountData)
    }

    suspend fun toggleStatus() {
        withContext(Dispatchers.IO) {
            Log.d("ParseDriver", "toggleStatus:")
            // Any state other than Working, not just Stopped, counts as stopped and starts work.
            if (currentState() !is DriverState.Working) {
                // start working
                val lastLocation = AppLocationHolder.instance.lastLocation ?: throw Exception("invalid location")
                DriverLog.onStartWorking()
                setState(DriverState.Working())
                val myPoint = ParseGeoPoint(lastLocation.latitude, lastLocation.longitude)
                // The location is only written when starting work.
                setLocation(myPoint)
                // By this point the state is already set, and an ERROR save does not reset it.
                if (saveState() == SaveResult.ERROR) {
                    throw Exception()
                }
            } else {
                // change state to not working
                DriverLog.onStopWorking()
                setState(DriverState.Stopped())
                if (saveState() == SaveResult.ERROR) {
                    throw Exception()
                }
            }
        }
    }

    suspend fun saveState(): SaveResult {
        TODO()
    }

    fun setLocation(myPoint: ParseGeoPoint) {
        TODO()
    }

    fun setState(toggledState: DriverState) {
        TODO()
    }

    fun currentState(): DriverState {
        TODO()
    }
}
