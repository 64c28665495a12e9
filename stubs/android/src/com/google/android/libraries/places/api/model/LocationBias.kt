// Stand-in for the Google Places SDK (not served here): only the types the app uses.
package com.google.android.libraries.places.api.model

/** An area that search results are biased towards. */
interface LocationBias
