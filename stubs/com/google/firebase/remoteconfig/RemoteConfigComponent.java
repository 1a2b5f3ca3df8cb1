// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the
// component that FirebaseApp.get(RemoteConfigComponent.class) answers (registered by
// RemoteConfigRegistrar), holding the app's Remote Config instance.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig defaultConfig = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
