/*
 * Firebase-mapped pair of a status code and a room, stored under keys s and r.
 */
package com.solvenix.dogefut22.tournaments;

import com.google.firebase.database.PropertyName;

public class RoomStatus {

    @PropertyName("s")
    public int status;

    @PropertyName("r")
    public String room;
}
