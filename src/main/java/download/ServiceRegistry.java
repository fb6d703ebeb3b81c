/*
 * Looks up a TypeHandler for a class from a list of ServiceEntry records, returning the first
 * entry whose type is that class or one of its supertypes.
 */
package download;

import java.util.ArrayList;

import handler.TypeHandler;
import registry.ServiceEntry;

public final class ServiceRegistry {
    public ArrayList entries;

    public ServiceRegistry(int variant) {
        // Both variants start with an empty list.
        switch (variant) {
            case 1:
                this.entries = new ArrayList();
                break;
            default:
                this.entries = new ArrayList();
                break;
        }
    }

    /**
     * Scans in list order under the instance lock, so an earlier broader type, such as Object,
     * shadows later narrower ones; returns null on no match or an empty list.
     */
    public synchronized TypeHandler find(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ServiceEntry serviceEntry = (ServiceEntry) this.entries.get(i);
            if (serviceEntry.type.isAssignableFrom(cls)) {
                return serviceEntry.service;
            }
        }
        return null;
    }
}
