package com.solvenix.dogefut22.formation;

/**
 * Pitch layout of a formation, read from its name: "4-2-3-1" is a goalkeeper, then lines of 4, 2,
 * 3 and 1 players from the back to the front. Slots follow the formation's position order:
 * goalkeeper first, then line by line, each line from left to right.
 */
public class FormationsDao {

    public static Formation getFormation(String name) {
        // Anything after the digits and dashes (a variant mark such as "(2)") is left out.
        String[] lines = name.replaceAll("[^0-9-].*$", "").split("-");
        Coordinates[] coordinates = new Coordinates[11];
        coordinates[0] = new Coordinates(50, 88);
        int slot = 1;
        for (int line = 0; line < lines.length; line++) {
            int players = Integer.parseInt(lines[line]);
            // Lines spread evenly from y 70 at the back to 10 at the front; a single line sits at
            // 40. Example "4-2-3-1": y is 70, 50, 30, 10.
            int y = lines.length == 1 ? 40 : 70 - line * 60 / (lines.length - 1);
            // The gap is at most 25 and shrinks for wide lines. Example: 4 players give 76/3 = 25,
            // so x is 13, 38, 63, 88.
            int step = players == 1 ? 0 : Math.min(25, 76 / (players - 1));
            // At most 10 outfield slots are filled; slots past the given players stay null. An
            // empty part between dashes makes parseInt throw.
            for (int k = 0; k < players && slot < 11; k++) {
                coordinates[slot++] = new Coordinates(50 - step * (players - 1) / 2 + step * k, y);
            }
        }
        return new Formation(name, coordinates);
    }
}
