// Stand-in for Firebase FirebaseInstanceIdService: on creation it reports the token once, as the system does for a new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    private static String reportedToken;

    @Override
    public void onCreate() {
        super.onCreate();
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!token.equals(reportedToken)) {
            reportedToken = token;
            onTokenRefresh();
        }
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
