// Stand-in for the Firebase Kotlin entry object; the stand-in services hang their extensions on it.
package com.google.firebase.ktx

object Firebase
