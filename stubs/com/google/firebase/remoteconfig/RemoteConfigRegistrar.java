// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): registers
// RemoteConfigComponent with the real FirebaseApp (firebase-common), named in the manifest's
// ComponentDiscoveryService meta-data.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Declares no dependencies and no version component, unlike Firebase's registrar.
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class).factory(c -> new RemoteConfigComponent()).build());
    }
}
