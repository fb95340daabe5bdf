// Stand-in for firebase-analytics-ktx (not served at a version that fits): `Firebase.analytics` hands on to the
// served FirebaseAnalytics of the default FirebaseApp.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
