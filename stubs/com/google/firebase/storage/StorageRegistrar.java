// Stand-in for Cloud Storage for Firebase's component registrar (com.google.firebase:firebase-storage,
// not served here): its component factory builds no storage component.
package com.google.firebase.storage;

import com.google.firebase.components.ComponentContainer;

public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
