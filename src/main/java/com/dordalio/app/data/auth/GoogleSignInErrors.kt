package com.dordalio.app.data.auth

/** The user backed out of the Google account chooser; not an error to show. */
class GoogleSignInCancelled : Exception("Google sign-in was cancelled.")

/** No Google account could be used on this device, or the chooser failed. */
class GoogleSignInUnavailable :
    Exception("Google sign-in isn't available on this device right now. Use your email instead.")
