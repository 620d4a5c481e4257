// Stand-in for Firebase Instance ID: a push token made locally at random, kept for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String current = getToken();
        return new Task<>(() -> current);
    }
}
