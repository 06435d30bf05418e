// Sign-in stand-in for firebase-auth, which is not served: only the members the app calls.
// The Firebase sign-in service is not rebuilt; see FirebaseAuth.
package com.google.firebase.auth;

/** A provider's proof of identity handed to FirebaseAuth.signInWithCredential. */
public class AuthCredential {
    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
