// Stand-in for firebase-common-ktx's `Firebase` entry point (the ktx artifacts are not served here):
// only what the app calls.
package com.google.firebase.ktx

object Firebase
