// Stand-in for Firebase RemoteMessage (the app reads nothing from it).
package com.google.firebase.messaging;

public final class RemoteMessage {
}
