/*
 * Sends one message through the message broker and back. The observer is registered on
 * RealTimeService, then a connection is requested, a consumer created and a routing key
 * subscribed, all before publishing, so the published message returns through onReceived. The
 * blocking queue carries the callback's key and JSON from the consumer's thread to the test, and
 * poll waits up to ten seconds for it. The observer is removed in finally, so a failed run leaves
 * no listener behind.
 */
package com.quaderio.services.realtime

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RealTimeServiceTest {

    @Test
    fun publishedMessageComesBackToTheSubscriberOfItsRoutingKey() = runBlocking {
        val received = LinkedBlockingQueue<Pair<String, JSONObject>>()
        val observer = object : RealTimeService.RealTimeObserver {
            override suspend fun onReceived(routingKey: String, json: JSONObject) {
                received.add(routingKey to json)
            }
        }
        RealTimeService.registerObserver(observer)
        try {
            val service = RealTimeService.getInstance()
                .requestConnection(hashMapOf(RealTimeService.CONNECTION_NAME to "test"))
            service.createConsumer("test-driver-rubbex")
            service.subscribe("ride.test.location")
            service.publishMessage(JSONObject().put(RealTimeService.ROUTING_KEY, "ride.test.location").put("lat", -22.9))

            // poll returns null after 10 seconds, and that null becomes a failure naming the
            // broker.
            val (key, json) = received.poll(10, TimeUnit.SECONDS) ?: error("nothing received from the broker")
            assertEquals("ride.test.location", key)
            assertEquals(-22.9, json.getDouble("lat"), 0.0)
            // Closes the connection opened by requestConnection before the observer is removed.
            service.closePrimaryConnection()
        } finally {
            RealTimeService.unregisterObserver(observer)
        }
    }
}
