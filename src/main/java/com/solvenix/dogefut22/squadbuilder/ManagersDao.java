/*
 * Fixed, static registry of squad-builder managers, each with a nation, league and club id. As the
 * list is built, each manager is also indexed by id in a map, and a repeated id fails at class
 * loading. Callers can get the whole list, look a manager up by id, or draw five distinct managers
 * at random.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagersDao {

    /**
     * Declared before managers because static fields initialise in textual order. addManager
     * writes into this map while the list below is being built.
     */
    private static Map<Integer, SBManager> managerMap = new HashMap<>();

    private static List<SBManager> managers = Arrays.asList(
            addManager(1, "Simeone", 52, 2, 240),
            addManager(7, "Klopp", 21, 1, 9),
            addManager(13, "Guardiola", 45, 1, 10),
            addManager(21, "Solskjær", 36, 1, 11),
            addManager(5, "Dyche", 14, 1, 1796),
            addManager(11, "Conceição", 38, 7, 236),
            addManager(27, "Tuchel", 21, 1, 5),
            addManager(16, "Emery", 45, 2, 483),
            addManager(4, "Pellegrini", 55, 2, 449),
            addManager(28, "Ancelotti", 27, 2, 243),
            addManager(25, "Kovač", 10, 5, 69),
            addManager(23, "Pochettino", 52, 5, 73),
            addManager(15, "Benítez", 45, 1, 7),
            addManager(10, "Sarri", 27, 3, 115841)
    );

    private static SBManager addManager(int id, String name, int nationId, int leagueId, int clubId) {
        SBManager manager = new SBManager(id, name, nationId, leagueId, clubId);
        if(managerMap.containsKey(id)){
            // Thrown during class initialisation, so a repeated id surfaces as
            // ExceptionInInitializerError the first time the class is used.
            throw new RuntimeException("Same manager id two times:"+id);
        }
        managerMap.put(id, manager);
        return manager;
    }

    /**
     * Returns the shared list from Arrays.asList, which is fixed-size: add and remove throw
     * UnsupportedOperationException.
     */
    public static List<SBManager> getManagers(){
        return managers;
    }

    public static List<SBManager> drawFiveManagers(FixedSecureRandom random) {
        // SBManager does not override equals or hashCode, so the set removes duplicates by
        // identity. This works because each manager exists as a single instance. The loop needs at
        // least five managers, and the list has 14.
        Set<SBManager> managersSet = new HashSet<>();
        do {
            managersSet.add(managers.get(random.nextInt(managers.size())));
        }while (managersSet.size()<5);

        // The result follows HashSet iteration order, not the order the managers were drawn.
        return new ArrayList<>(managersSet);
    }

    public static SBManager findById(int id){
        // Returns null for an id that was never registered.
        return managerMap.get(id);
    }

    public static class SBManager {

        public int id, nationId, leagueId, clubId;
        public String name;

        public SBManager(int id, String name, int nationId, int leagueId, int clubId) {
            this.id = id;
            this.name = name;
            this.nationId = nationId;
            this.leagueId = leagueId;
            this.clubId = clubId;
        }
    }
}
