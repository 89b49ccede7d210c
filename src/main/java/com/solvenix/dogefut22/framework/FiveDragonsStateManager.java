/*
 * Keeps a registry of SharedPrefBase services keyed by preference-file name. Registering a service
 * assigns that name to it, and readState or resetState then visit every registered service in
 * HashMap order.
 */
package com.solvenix.dogefut22.framework;

import android.content.Context;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FiveDragonsStateManager {
    private final Context context;
    private Map<String, SharedPrefBase> map = new HashMap<>();

    protected FiveDragonsStateManager(Context context) {
        this.context = context;
    }

    /**
     * A name may be registered only once, because two services would otherwise share one file; a
     * repeat throws.
     */
    protected void registerSharedPreferences(String prefName, SharedPrefBase sharedPref) {
        if(map.containsKey(prefName)) {
            throw new RuntimeException("Powielona nazwa prefName: " + prefName);
        }

        sharedPref.setPrefName(prefName);
        map.put(prefName, sharedPref);
    }

    public void readState() {
        for(SharedPrefBase value : map.values()) {
            value.readState();
        }
    }

    public Collection<SharedPrefBase> getRegisteredStateServices() {
        return map.values();
    }

    public void resetState() {
        for(SharedPrefBase sharedPrefBase : getRegisteredStateServices()) {
            // After the clear, readState reloads default values into the service's cached state.
            sharedPrefBase.resetState();
            sharedPrefBase.readState();
        }
    }
}
