// Sign-in stand-in for firebase-auth, which is not served: only the members the app calls.
// The Firebase sign-in service is not rebuilt; see FirebaseAuth.
package com.google.firebase.auth;

/** The signed-in user; only the provider it signed in with is known here. */
public class FirebaseUser {
    final String providerId;

    FirebaseUser(String providerId) {
        this.providerId = providerId;
    }
}
