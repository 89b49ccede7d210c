/*
 * Resolves display strings from Android resources through a context, either by resource id with
 * format arguments or by looking up a nation's string resource from its name.
 */
package com.solvenix.dogefut22.sbc;

import android.content.Context;
import android.content.res.Resources;

public class ContextStringProvider implements StringsProvider {
    private Context context;

    public ContextStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int stringId, Object... parameters) {
        return context.getString(stringId, parameters);
    }

    @Override
    public String getNation(String nationName) {
        Resources resources = this.context.getResources();

        // getIdentifier returns 0 when no string resource with that name exists in the app
        // package, and that case is raised as a runtime exception.
        int rid = resources.getIdentifier(nationName, "string", context.getPackageName());
        if (rid != 0) {
            return context.getString(rid);
        } else {
            throw new RuntimeException("Brak string dla nation: [" + nationName + "]");
        }
    }
}
