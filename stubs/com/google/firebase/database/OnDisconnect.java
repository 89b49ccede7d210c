// Stand-in for com.google.firebase.database.OnDisconnect (Realtime Database SDK): the in-memory database lives in
// this process and never loses its client, so the queued removal only completes at once and is never run.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    OnDisconnect() {
    }

    public Task<Void> removeValue() {
        return Tasks.forResult(null);
    }
}
