/*
 * Contract of a real-time messaging client: connecting (which returns the service itself),
 * creating named consumers, checking and subscribing bind keys, publishing JSON messages and
 * closing connections.
 */
package com.quaderio.services.realtime

import org.json.JSONObject

interface ServiceRealTime {
    suspend fun requestConnection(params: HashMap<String, String?>?): ServiceRealTime
    fun closePrimaryConnection()
    suspend fun closeConnections(): Boolean
    suspend fun createConsumer(name: String)
    fun checkBindKey(bindKey: String): Boolean
    fun subscribe(bindKey: String)
    fun publishMessage(message: JSONObject)
}
