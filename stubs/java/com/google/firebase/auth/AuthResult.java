// Sign-in stand-in for firebase-auth, which is not served: only the members the app calls.
// The Firebase sign-in service is not rebuilt; see FirebaseAuth.
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
