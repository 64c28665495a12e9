package com.quaderio.core.directions

/** A route lookup, as DirectionsService names it; nothing calls the service or reads its response yet. */
class Directions {
    /** The route between the two points DirectionsService.getRouteInfo was given. */
    class Response
}
