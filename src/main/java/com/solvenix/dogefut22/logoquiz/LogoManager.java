/*
 * Builds the full, ordered catalogue of logo-quiz entries once and hands it out in fixed blocks of
 * 30 per level. The private constructor runs when the class initializes sharedInstance. For each
 * LevelLogo it sets stars, fileName, name and sometimes maskResId, fills letters through
 * generateLetters, and appends the entry to items. getLogos slices items by level index, so where
 * an entry is added in the constructor fixes its level and its slot. generateLetters turns a name
 * into a pool of exactly 14 one-character strings: every character LogoEngine.isSpecialChar does
 * not flag, plus random capitals, all shuffled by a Random seeded from the name, so a given name
 * always yields the same pool.
 */
package com.solvenix.dogefut22.logoquiz;

import com.solvenix.dogefut22.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Holds the catalogue as one eagerly built instance. Callers reach it through the static getLogos
 * or through sharedInstance.getItems. Within this class, items only ever grows inside the
 * constructor; nothing here edits it afterwards.
 */
public class LogoManager {
    /**
     * Created while the class initializes, so the whole constructor, with every generateLetters
     * call, runs the first time LogoManager is touched. If any name fails a check there, the
     * RuntimeException surfaces as an ExceptionInInitializerError and later uses of the class fail
     * with NoClassDefFoundError. getLogos reads this field on each call, so it works on whatever
     * instance the field holds at that moment.
     */
    public static LogoManager sharedInstance = new LogoManager();
    /**
     * Ordered entries; an entry's index is all getLogos uses, mapping level L to indices 30·L
     * through 30·L + 29. Inserting, removing or reordering a block in the constructor moves every
     * later entry into another slot or level. The field initializer runs before the constructor
     * body, so the list exists by the time the first add runs.
     */
    private List<LevelLogo> items = new ArrayList<LevelLogo>();
    /**
     * Block size for getLogos, public so other code can do the same arithmetic. With 30, entry
     * index 45 is level 1, slot 15 (45 = 1 × 30 + 15); changing the value regroups every entry.
     */
    public static final int LOGOS_IN_LEVEL = 30;
    /**
     * Exact size of every pool generateLetters returns, and the ceiling on unflagged characters in
     * a name. As a static final int with a constant initializer it is a compile-time constant, so
     * the constructor sees 14 even though sharedInstance, declared above it, is built first; a
     * non-constant initializer here would still read 0 while that construction runs.
     */
    private static final int LETTERS_COUNT = 14;

    /**
     * Runs once, from the sharedInstance initializer. Every block follows the same order: new
     * LevelLogo, plain field assignments, letters computed from the name just assigned, then the
     * add. The name must be set before generateLetters because the pool comes from it. The
     * levelLogo variable is reused, but each block assigns it a fresh object, so reassigning it
     * never alters an entry already in items.
     */
    private LogoManager() {
        // Index 0 in items, so this is the first entry of the list getLogos(0) returns.
        LevelLogo levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 229;
        levelLogo.name = "ANDER#***LECHT";
        // Every call in this constructor passes seed 1, so the Random seed differs between entries
        // only through the name's hash. This name has fourteen characters, one # and three *. They
        // reach the pool only if isSpecialChar does not flag them, and the filler count is 14 − 14
        // + k, where k is how many of the fourteen are flagged.
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        // Appending keeps constructor order identical to index order, which is the only thing
        // getLogos relies on.
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 31;
        // Seven characters, including a space and an accented capital. The accented letter can
        // come only from the name, because fillers are drawn from the 26 plain capitals A to Z.
        levelLogo.name = "FC KÖLN";
        // maskResId is assigned only in some blocks; entries without this line keep whatever
        // default LevelLogo gives the field. The chosen drawable has no effect on letters or on
        // level placement.
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 32;
        levelLogo.name = "LEVER#***KUSEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 22;
        // Ten characters, with one * between a word and a single letter. If the * is flagged, 9
        // characters enter the pool and emptyCount = 14 − 10 + 1 = 5 fillers; if it is not, the *
        // takes a pool slot itself and only 4 fillers are added.
        levelLogo.name = "BORUSSIA*D";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 23;
        levelLogo.name = "BORUSSIA*M";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 21;
        // Sixteen characters: seven letters, three *, seven letters. The length check passes (16 ≤
        // 18), but the 14-slot check passes only if isSpecialChar flags at least 2 of them, since
        // 14 − 16 + k must not be below 0.
        levelLogo.name = "BAYERN***MÜNCHEN";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 34;
        // The two digits go into the pool as one-character strings like any unflagged character.
        // The filler alphabet has no digits, so the only digits in the pool are these two.
        levelLogo.name = "SCHALKE**04";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 38;
        levelLogo.name = "WERDER***BREMEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 175;
        // A plain nine-letter word: if nothing is flagged, emptyCount = 14 − 9 = 5, so five random
        // capitals join the nine letters before the shuffle.
        levelLogo.name = "WOLFSBURG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 9, the tenth entry added.
        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 166;
        levelLogo.name = "HERTHA***BERLIN";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        // First entry with stars set to 2; every entry before it uses 1. The stars value travels
        // with the entry and plays no part in where getLogos places it.
        levelLogo.stars = 2;
        levelLogo.fileName = 1824;
        levelLogo.name = "EINTRACHT";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 10029;
        levelLogo.name = "HOFFEN#**HEIM";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 110556;
        // Only five characters, so if none is flagged, nine of the fourteen pool slots (14 − 5)
        // hold random fillers.
        levelLogo.name = "GENOA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 267;
        levelLogo.name = "SPARTA***PRAHA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 278;
        // Fifteen characters, six of them *. The pool check needs at least one flagged character
        // (14 − 15 + k ≥ 0 gives k ≥ 1). If all six * are flagged, 9 letters remain and 5 fillers
        // are added.
        levelLogo.name = "AEK******ATHENS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1884;
        levelLogo.name = "PANATH#**INAIKOS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 55;
        levelLogo.name = "UDINESE***CALCIO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        // First entry with stars set to 3.
        levelLogo.stars = 3;
        levelLogo.fileName = 91;
        levelLogo.name = "DERBY****COUNTY";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 294;
        levelLogo.name = "ESTAC****TROYES";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        // maskResId is assigned before fileName here. The order of these plain assignments does
        // not matter; only name has to come before generateLetters.
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.fileName = 110781;
        levelLogo.name = "CLUB LEÓN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 260;
        levelLogo.name = "TENERIFE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1861;
        levelLogo.name = "ALMERÍA";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1917;
        // Seventeen characters (five letters, four *, eight letters), so isSpecialChar must flag
        // at least 3 of them for the emptyCount check to pass. If all four * are flagged, 13
        // letters stay and one filler is added.
        levelLogo.name = "WIGAN****ATHLETIC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1919;
        levelLogo.name = "BRISTOL**CITY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 462;
        levelLogo.name = "VALLA#***DOLID";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        // First entry with stars set to 4.
        levelLogo.stars = 4;
        levelLogo.fileName = 1477;
        levelLogo.name = "JEONBUK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1516;
        levelLogo.name = "MIDTJYL#*LAND";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        // Stars falls back to 1 at index 27, so runs of star values do not line up with the
        // 30-entry blocks getLogos returns.
        levelLogo.stars = 1;
        levelLogo.fileName = 44;
        levelLogo.name = "INTER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 112172;
        levelLogo.name = "RB*******LEIPZIG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 29, the last entry of level 0: getLogos(0) returns subList(0, 30), which ends
        // here.
        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 110374;
        levelLogo.name = "FIOREN#**TINA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 30, the first entry of level 1, where getLogos(1) starts because skip = 1 × 30 =
        // 30.
        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 47;
        levelLogo.name = "AC MILAN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 48;
        levelLogo.name = "NAPOLI";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 95;
        levelLogo.name = "LEICESTER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1837;
        levelLogo.name = "SAMPDORIA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 54;
        levelLogo.name = "TORINO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 448;
        levelLogo.name = "ATHLETIC*BILBAO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 86;
        levelLogo.name = "RANGERS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 3;
        levelLogo.name = "BLACKBURN";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 25;
        levelLogo.name = "FREIBURG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 189;
        levelLogo.name = "BOLOGNA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1842;
        levelLogo.name = "CAGLIARI";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 28;
        levelLogo.name = "HAMBURGERSV";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 169;
        levelLogo.name = "FSV MAINZ";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 94;
        levelLogo.name = "IPSWICH**TOWN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 819;
        levelLogo.name = "KOBENHAVN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 480;
        // Exactly 18 characters, the most the length check allows; a 19th character would throw
        // before any counting. The slot check then needs at least 4 flagged characters (14 − 18 +
        // k ≥ 0). If all five * are flagged, 13 letters remain and one filler is drawn.
        levelLogo.name = "RAYO*****VALLECANO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1032;
        levelLogo.name = "MONTERREY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1882;
        levelLogo.name = "TOLUCA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 206;
        levelLogo.name = "HELLAS***VERONA";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 110062;
        levelLogo.name = "GIRONA FC";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 689;
        levelLogo.name = "NY RED***BULLS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 696;
        levelLogo.name = "KANSAS***CITY";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 240;
        levelLogo.name = "ATLÉTICO*M";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 452;
        levelLogo.name = "ESPANYOL";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 449;
        levelLogo.name = "REAL*****BETIS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 243;
        levelLogo.name = "REAL*****MADRID";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 9;
        levelLogo.name = "LIVERPOOL";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 481;
        levelLogo.name = "SEVILLA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 10;
        // Eighteen characters: eight letters, a #, two letters, three spaces and four letters.
        // Fourteen letters fit only if all four markers are flagged, and then emptyCount = 14 − 18
        // + 4 = 0: the filler loop is skipped and the pool is the name's letters alone, shuffled.
        levelLogo.name = "MANCHEST#ER   CITY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 59, the last entry of level 1; getLogos(1) covers indices 30 through 59.
        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 573;
        levelLogo.name = "MÁLAGA CF";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        // Index 60, the first entry of level 2 (skip = 2 × 30).
        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 109;
        levelLogo.name = "WB ALBION";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 19;
        levelLogo.name = "WEST*****HAM";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 450;
        levelLogo.name = "CELTA****VIGO";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 457;
        levelLogo.name = "REAL*****SOCIEDAD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 479;
        levelLogo.name = "OSASUNA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1903;
        levelLogo.name = "UTRECHT";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1913;
        levelLogo.name = "HEEREN#**VEEN";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 896;
        levelLogo.name = "FC BASEL";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 12;
        levelLogo.name = "MIDDLES#*BROUGH";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 467;
        levelLogo.name = "EIBAR";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 472;
        levelLogo.name = "LAS******PALMAS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1013;
        levelLogo.name = "SAN******LORENZO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1877;
        levelLogo.name = "BOCA*****JUNIORS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 436;
        levelLogo.name = "TRABZON#*SPOR";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 210;
        levelLogo.name = "CAEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 673;
        levelLogo.name = "KRC GENK";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1900;
        levelLogo.name = "MOREI#***RENSE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 461;
        levelLogo.name = "VALENCIA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 483;
        levelLogo.name = "VILLA#***RREAL";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 241;
        // Eighteen characters: two letters, seven *, nine letters. At least 4 must be flagged. If
        // all seven are flagged, 11 letters remain and 3 fillers are added.
        levelLogo.name = "FC*******BARCELONA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 11;
        levelLogo.name = "MAN******UNITED";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 17;
        levelLogo.name = "SOUT#****HAMPTON";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 1806;
        levelLogo.name = "STOKE****CITY";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 106;
        levelLogo.name = "SUNDER#**LAND";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1952;
        levelLogo.name = "HULL CITY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 327;
        // Eight characters, two of them S with a cedilla. These go into the pool exactly as
        // written, while every filler is a plain capital.
        levelLogo.name = "BEŞIKTAŞ";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 71;
        levelLogo.name = "FC NANTES";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1792;
        levelLogo.name = "NORWICH**CITY";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1853;
        levelLogo.name = "LEVANTE**UD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 89, the last entry of level 2.
        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1876;
        levelLogo.name = "RIVER****PLATE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 90, the first entry of level 3.
        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 78;
        levelLogo.name = "CELTIC***GLASGOW";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1871;
        levelLogo.name = "LEGIA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 2;
        levelLogo.name = "ASTON****VILLA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 101085;
        levelLogo.name = "RACING***CLUB";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1898;
        levelLogo.name = "BOAVISTA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1893;
        levelLogo.name = "MARÍTIMO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 459;
        levelLogo.name = "SPORTING*GIJÓN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1909;
        levelLogo.name = "VITESSE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 232;
        levelLogo.name = "STANDARD*LIEGE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 231;
        levelLogo.name = "CLUB*****BRUGGE";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 113142;
        levelLogo.name = "ALANY#***ASPOR";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 741;
        levelLogo.name = "ANTALY#**ASPOR";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1887;
        levelLogo.name = "VITÓRIA G";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1892;
        levelLogo.name = "FC PAÇOS";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1889;
        levelLogo.name = "BELE#****NENSES";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 236;
        levelLogo.name = "FC*******PORTO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 234;
        levelLogo.name = "BENFICA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 237;
        levelLogo.name = "SPORTING";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 8;
        levelLogo.name = "LEEDS****UNITED";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 13;
        levelLogo.name = "NEWCASTLE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 144;
        levelLogo.name = "FULHAM";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1793;
        levelLogo.name = "READING";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1807;
        // This exact name string reappears later in the constructor with a different fileName and
        // a mask. Every call uses seed 1 and the Random seed is 1 plus the name's hash, so both
        // entries get identical letters in identical order.
        levelLogo.name = "SHEFFIELD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1925;
        levelLogo.name = "BRENTFORD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1860;
        levelLogo.name = "GETAFE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1816;
        levelLogo.name = "AMIENS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1809;
        levelLogo.name = "TOULOUSE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 217;
        levelLogo.name = "LORIENT";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 463;
        levelLogo.name = "DEPORTIVOA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 119, the last entry of level 3.
        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1819;
        // Sixteen characters: five letters, a hyphen, three * and seven letters, one of them an
        // accented É. A hyphen that isSpecialChar does not flag takes a pool slot like a letter.
        // At least 2 of the sixteen must be flagged for the 14-slot check to pass.
        levelLogo.name = "SAINT-***ÉTIENNE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 120, the first entry of level 4.
        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 682;
        levelLogo.name = "OOSTENDE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1915;
        levelLogo.name = "GRONINGEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1746;
        levelLogo.name = "EMPOLI";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 110832;
        levelLogo.name = "GRANADA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 693;
        levelLogo.name = "CHICAGO**FIRE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 695;
        levelLogo.name = "FC DALLAS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1823;
        levelLogo.name = "AS NANCY";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 224;
        // Five characters with a circumflexed capital, so nine random fillers if none is flagged.
        // The circumflexed letter is in the pool only because it is in the name.
        levelLogo.name = "NÎMES";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 272;
        levelLogo.name = "ODENSE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1920;
        levelLogo.name = "OLDHAM";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 705;
        levelLogo.name = "ÖREBRO SK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1790;
        levelLogo.name = "PORTS#***MOUTH";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 543;
        levelLogo.name = "REGENS#**BURG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 418;
        levelLogo.name = "TROMSO IL";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 59;
        levelLogo.name = "BORDEAUX";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 73;
        // Three characters, so 11 of the 14 slots are random fillers. The three name letters are
        // still guaranteed to be present, because all name characters are added before any filler.
        levelLogo.name = "PSG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 88;
        levelLogo.name = "BIRMIN***GHAM";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 485;
        levelLogo.name = "HANNOVER*96";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 65;
        levelLogo.name = "LOSC*****LILLE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 219;
        levelLogo.name = "OLYMPIQUEM";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 66;
        levelLogo.name = "OLYMPIQUELYON";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 325;
        levelLogo.name = "GALATA#**SARAY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 315;
        levelLogo.name = "CSKA*****MOSCOW";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 70;
        levelLogo.name = "MONT#****PELLIER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 72;
        levelLogo.name = "OGC NICE";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1530;
        levelLogo.name = "ANGERS***SCO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 873;
        levelLogo.name = "LECH";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 110093;
        // This same name string is used for two more entries further down, with other fileName
        // values. All three receive the same pool, because the pool depends only on the name and
        // the constant seed 1.
        levelLogo.name = "INDEPEND#IENTE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1813;
        levelLogo.name = "CHAMOIS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 149, the last entry of level 4.
        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 708;
        levelLogo.name = "HAMMARBY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Index 150, the first entry of level 5 (skip = 5 × 30).
        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 576;
        levelLogo.name = "HOLSTEIN*KIEL";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 700;
        levelLogo.name = "ELFSBORG";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1825;
        levelLogo.name = "MSV******DUISBURG";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1456;
        levelLogo.name = "ODDS BK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1951;
        levelLogo.name = "OXFORD***UNITED";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 209;
        levelLogo.name = "STURM****GRAZ";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 205;
        levelLogo.name = "VENEZIA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 149;
        levelLogo.name = "LINCOLN**CITY";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1940;
        // Thirteen characters with no space, * or #, so if none is flagged exactly one filler is
        // added (14 − 13).
        levelLogo.name = "MANSFIELDTOWN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 246;
        levelLogo.name = "FEYENOORD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 247;
        levelLogo.name = "PSV";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 280;
        levelLogo.name = "OLYMP#***IACOS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 393;
        levelLogo.name = "PAOK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 14;
        levelLogo.name = "NOTTING#*HAM";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1896;
        levelLogo.name = "SC BRAGA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 110;
        levelLogo.name = "WOLVER#**HAMPTON";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1939;
        levelLogo.name = "HUDDERS#*FIELD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1799;
        levelLogo.name = "CRYSTAL**PALACE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1961;
        levelLogo.name = "CARDIFF**CITY";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1968;
        levelLogo.name = "CÁDIZ CF";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 1831;
        levelLogo.name = "FC UNION*BERLIN";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 76;
        levelLogo.name = "STRAS#***BOURG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 15;
        levelLogo.name = "QUEENS***PARK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 111144;
        levelLogo.name = "SEATTLE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1944;
        levelLogo.name = "CAMBRIDGE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1800;
        levelLogo.name = "COVENTRY*CITY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 2056;
        levelLogo.name = "DAEGU FC";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 142;
        levelLogo.name = "DONCASTER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1572;
        levelLogo.name = "DROGHEDA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 143;
        levelLogo.name = "EXETER***CITY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 27;
        levelLogo.name = "HANSA****ROSTOCK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 561;
        levelLogo.name = "FOREST***GREEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 299;
        levelLogo.name = "LILLE#***STROM";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 357;
        levelLogo.name = "MORECAMBE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 1;
        levelLogo.name = "ARSENAL";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 69;
        levelLogo.name = "AS*******MONACO";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);




        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 245;
        levelLogo.name = "AJAX";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 697;
        levelLogo.name = "LA*******GALAXY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1943;
        levelLogo.name = "BOURNE#**MOUTH";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1796;
        levelLogo.name = "BURNLEY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 101059;
        levelLogo.name = "SHAKHTAR";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 111974;
        levelLogo.name = "SASSUOLO";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 379;
        levelLogo.name = "STADE DE*REIMS";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 4;
        levelLogo.name = "WANDERERS";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 269;
        levelLogo.name = "BRONDBY";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 322;
        levelLogo.name = "GRASS*****HOPPER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 900;
        levelLogo.name = "YOUNG****BOYS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 688;
        levelLogo.name = "DC UNITED";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 698;
        levelLogo.name = "HOUSTON**DYNAMO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 691;
        levelLogo.name = "NEW******ENGLAND";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 694;
        levelLogo.name = "COLORADO*RAPIDS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1908;
        levelLogo.name = "FC TWENTE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1914;
        levelLogo.name = "PEC******ZWOLLE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 2013;
        levelLogo.name = "KAS EUPEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 680;
        levelLogo.name = "SINT-****TRUIDENSE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 670;
        levelLogo.name = "CHARLEROI";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 110734;
        levelLogo.name = "CROTONE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 492;
        levelLogo.name = "WEHEN****WIESBADEN";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1880;
        levelLogo.name = "GUADA#***LAJARA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1879;
        levelLogo.name = "CLUB*****AMÉRICA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1878;
        levelLogo.name = "CRUZ*****AZUL";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 5;
        levelLogo.name = "CHELSEA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 36;
        // Eighteen characters: three letters, six *, nine letters. If all six * are flagged, 12
        // letters remain and 2 fillers fill the pool.
        levelLogo.name = "VFB******STUTTGART";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 100767;
        levelLogo.name = "SPARTAK**MOSCOW";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 326;
        levelLogo.name = "FENER#***BAHÇE";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1808;
        levelLogo.name = "BRIGHTON";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 298;
        levelLogo.name = "ROSENBORG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 160;
        levelLogo.name = "VFL******BOCHUM";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 710;
        levelLogo.name = "DJURGAR**DENS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 711;
        levelLogo.name = "BK HÄCKEN";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 77;
        levelLogo.name = "ABERDEEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 417;
        levelLogo.name = "MOLDE FK";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 433;
        levelLogo.name = "AIK";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 378;
        levelLogo.name = "BRESTOIS";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 29;
        levelLogo.name = "KAISER#**SLAUTERN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 159;
        levelLogo.name = "ARMINIA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 165;
        levelLogo.name = "GREUTHER";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 171;
        levelLogo.name = "NÜRNBERG";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1478;
        levelLogo.name = "JEJU*****UNITED";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 230;
        levelLogo.name = "ROYAL****ANTWERP";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1801;
        levelLogo.name = "PRESTON";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 226;
        levelLogo.name = "SOCHAUX";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 244;
        levelLogo.name = "REAL*****ZARAGOZA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 254;
        levelLogo.name = "RAPID****WIEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 256;
        levelLogo.name = "AUSTRIA**WIEN";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 7;
        levelLogo.name = "EVERTON";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 1;
        levelLogo.fileName = 1906;
        // Two characters, the shortest name here: emptyCount is 12 when neither is flagged, so the
        // pool holds 2 name letters among 12 random ones.
        levelLogo.name = "AZ";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 2;
        levelLogo.fileName = 1795;
        levelLogo.name = "WATFORD";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 3;
        levelLogo.fileName = 74;
        levelLogo.name = "STADE****RENNAIS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);



        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1881;
        levelLogo.name = "UNAM";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 983;
        // Eighteen characters: five letters, four *, nine letters. All four * must be flagged for
        // the slot check to pass (14 − 18 + 4 = 0), and then no filler is added.
        levelLogo.name = "SUWON****BLUEWINGS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 89;
        levelLogo.name = "CHARLTON";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 50;
        levelLogo.name = "PARMA****CALCIO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 503;
        levelLogo.name = "DYNAMO***DRESDEN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 57;
        levelLogo.name = "AJ*******AUXERRE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 607;
        levelLogo.name = "AL*******ITTIHAD";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 64;
        levelLogo.name = "RC*LENS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 110746;
        levelLogo.name = "POGOŃ****SZCZECIN";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 112260;
        levelLogo.name = "FLEETWOODTOWN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 112510;
        levelLogo.name = "TERMALICA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 111091;
        levelLogo.name = "LECHIA***GDAŃSK";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // From here on most blocks leave stars unassigned, so those entries keep LevelLogo's
        // default. The blocks below that do set it all use 4.
        levelLogo = new LevelLogo();
        levelLogo.fileName = 10030;
        levelLogo.name = "PADERBORN07";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 100409;
        levelLogo.name = "FC*******AUGSBURG";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 100888;
        levelLogo.name = "CD*******LEGANÉS";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 1794;
        // Same name string as an earlier entry, so generateLetters returns the same order for
        // both; only fileName and maskResId tell the two apart.
        levelLogo.name = "SHEFFIELD";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 347;
        levelLogo.name = "US LECCE";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 453;
        levelLogo.name = "RCD******MALLORCA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 100765;
        levelLogo.name = "LOKOMOTIV";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 10031;
        levelLogo.name = "PORTIMON#ENSE";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 100634;
        levelLogo.name = "HERACLES*ALMELO";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        // One of the blocks in this stretch that assigns stars; like the others that do, it uses
        // 4.
        levelLogo.stars = 4;
        levelLogo.fileName = 111092;
        levelLogo.name = "ŚLĄSK****WROCŁAW";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 112885;
        levelLogo.name = "ATLANTA**UNITED";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 112996;
        levelLogo.name = "LOS******ANGELES";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 110749;
        levelLogo.name = "ZAGŁĘBIE*LUBIN";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 100646;
        levelLogo.name = "SPARTA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101014;
        levelLogo.name = "İSTANBUL*BB";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 420;
        levelLogo.name = "GÓRNIK***ZABRZE";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101041;
        levelLogo.name = "SIVASSPOR";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 101083;
        levelLogo.name = "ESTUDIAN#TES*LP";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101084;
        levelLogo.name = "GIMNASIA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111138;
        levelLogo.name = "MINNESOTAUTD";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1873;
        levelLogo.name = "WISŁA****KRAKÓW";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101088;
        // Eighteen characters with an accented capital and four *. All four * must be flagged,
        // leaving 14 letters and no fillers.
        levelLogo.name = "VÉLEZ****SARSFIELD";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110394;
        levelLogo.name = "ARSENAL**SARANDÍ";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110395;
        levelLogo.name = "LANÚS";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101020;
        levelLogo.name = "KAYSERIS#POR";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101026;
        levelLogo.name = "GÖZTEPE";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110396;
        levelLogo.name = "OLD BOYS";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110404;
        levelLogo.name = "BANFIELD";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110406;
        levelLogo.name = "COLÓN";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101033;
        levelLogo.name = "ATIKER";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110581;
        levelLogo.name = "PATRONATO";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110776;
        levelLogo.name = "GAZIŞEHIR";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110955;
        levelLogo.name = "SHANGHAI";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111019;
        levelLogo.name = "ARGENTIN#OS";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111339;
        levelLogo.name = "KASIMPAŞA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101037;
        // Seventeen characters: six letters, three *, eight letters, starting with a C-cedilla.
        // With all three * flagged, emptyCount = 14 − 17 + 3 = 0.
        levelLogo.name = "ÇAYKUR***RIZESPOR";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111706;
        levelLogo.name = "GODOY****CRUZ";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111707;
        levelLogo.name = "ALDOSIVI";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111708;
        levelLogo.name = "ATLÉTICO";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111710;
        levelLogo.name = "DEFENSA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111711;
        levelLogo.name = "HURACÁN";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111768;
        levelLogo.name = "BEIJING**GUOAN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111716;
        // Seventeen characters, with five * split over two gaps and an accented capital. At least
        // 3 must be flagged; with all five flagged, 12 letters remain and 2 fillers are added.
        levelLogo.name = "UNIÓN****SANTA*FE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111724;
        levelLogo.name = "SHANDONG*LUNENG";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111839;
        levelLogo.name = "GUANGZHOUFC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112165;
        levelLogo.name = "CHONGQINGLIFAN";
        // Fourteen letters with no markers, so if none is flagged emptyCount is 0: the filler loop
        // never runs and the pool is a shuffle of the name itself.
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112516;
        levelLogo.name = "CD*******TONDELA";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112540;
        levelLogo.name = "SHANGHAI*SIPG";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112541;
        levelLogo.name = "WUHAN****ZALL";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112670;
        levelLogo.name = "TALLERES";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112809;
        levelLogo.name = "FAMALICAO";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112965;
        levelLogo.name = "CENTRAL**CÓRDOBA";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112978;
        levelLogo.name = "HEBEI****CHINA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111773;
        levelLogo.name = "SHENZHEN*FC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113259;
        levelLogo.name = "YENI";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1438;
        levelLogo.name = "SANTA****CLARA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1888;
        levelLogo.name = "GIL******VICENTE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112378;
        levelLogo.name = "DALIAN***PRO";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1905;
        levelLogo.name = "RKC******WAALWIJK";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112429;
        // Includes an ampersand. If isSpecialChar does not flag it, it becomes one of the fourteen
        // pool entries like a letter; the filler alphabet never supplies one.
        levelLogo.name = "GUANGZHOUR&F";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1907;
        levelLogo.name = "WILLEM II";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 211;
        levelLogo.name = "DINAMO***ZAGREB";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101047;
        levelLogo.name = "DYNAMO***KYIV";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111774;
        levelLogo.name = "TIANJIN**TEDA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 266;
        levelLogo.name = "SLAVIA***PRAHA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100081;
        levelLogo.name = "KORTRIJK";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 10032;
        levelLogo.name = "FC*******LUGANO";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110468;
        levelLogo.name = "VIKTORIA*PLZEŇ";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100757;
        levelLogo.name = "DINAMO";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111779;
        levelLogo.name = "HENAN****JIANYE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100761;
        levelLogo.name = "FCSB";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101112;
        levelLogo.name = "WHITECAPS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111140;
        levelLogo.name = "TIMBERS";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101114;
        levelLogo.name = "ATLAS";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111065;
        levelLogo.name = "REAL SALTLAKE";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101121;
        levelLogo.name = "NECAXA";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110144;
        levelLogo.name = "SANTOS***LAGUNA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110147;
        levelLogo.name = "PACHUCA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110150;
        levelLogo.name = "QUERÉTARO";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110152;
        levelLogo.name = "PUEBLA";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110569;
        levelLogo.name = "DIJON****FCO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110724;
        levelLogo.name = "KV*******MECHELEN";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110752;
        levelLogo.name = "FC*******BOTOŞANI";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110770;
        levelLogo.name = "FC SION";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110975;
        levelLogo.name = "CD*******CATÓLICA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111651;
        levelLogo.name = "TORONTO**FC";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111678;
        levelLogo.name = "CLUB*****TIJUANA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111928;
        levelLogo.name = "EARTHQUA#KES";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112134;
        levelLogo.name = "UNION";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112535;
        // Eighteen characters with four *, a space and two words. At least 4 of those five markers
        // must be flagged; with all five flagged, 13 letters stay and one filler is added.
        levelLogo.name = "UNION****LA CALERA";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112606;
        levelLogo.name = "ORLANDO**CITY SC";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112637;
        levelLogo.name = "GAZ METANMEDIAŞ";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112828;
        // Sixteen characters with two spaces and a *, so at least 2 of those three must be flagged
        // for the slot check to pass.
        levelLogo.name = "NEW YORK*CITY FC";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113134;
        levelLogo.name = "FC*******JUÁREZ";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113149;
        levelLogo.name = "FC CINCI#NNATI";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113182;
        levelLogo.name = "FC*******VOLUNTARI";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111139;
        levelLogo.name = "CF*******MONTREAL";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113378;
        levelLogo.name = "SEPSI****OSK";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113387;
        levelLogo.name = "CHINDIA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113391;
        levelLogo.name = "ACADEMICA";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114385;
        levelLogo.name = "CFR******CLUJ";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1750;
        levelLogo.name = "CERCLE***BRUGGE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 15005;
        levelLogo.name = "ZULTE****WAREGEM";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1970;
        levelLogo.name = "TIGRES***UANL";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 308;
        levelLogo.name = "CRAIOVA";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 324;
        levelLogo.name = "SERVETTE*FC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 894;
        levelLogo.name = "FC*******ZÜRICH";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 897;
        levelLogo.name = "FC*******LUZERN";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 898;
        levelLogo.name = "FC ST****GALLEN";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100325;
        levelLogo.name = "HJK******HELSINKI";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112893;
        // Seventeen characters: four * plus a space among three words. At least 3 markers must be
        // flagged; with all five flagged, 12 letters and 2 fillers make up the pool.
        levelLogo.name = "INTER****MIAMI CF";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114162;
        levelLogo.name = "NASHVILLESC";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114577;
        levelLogo.name = "ALWAYS***READY";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110987;
        levelLogo.name = "AUCAS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110968;
        levelLogo.name = "BOLÍVAR";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110984;
        levelLogo.name = "CS*******EMELEC";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111334;
        levelLogo.name = "FBC******MELGAR";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112908;
        // Second use of this name string; its pool equals that of the earlier entry with the same
        // name.
        levelLogo.name = "INDEPEND#IENTE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110986;
        levelLogo.name = "LDU******QUITO";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111008;
        levelLogo.name = "LIBERTAD";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111325;
        levelLogo.name = "NACIONAL";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101108;
        levelLogo.name = "OLIMPIA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101110;
        levelLogo.name = "PENAROL";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114511;
        levelLogo.name = "SPORT****HUANCAYO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110974;
        levelLogo.name = "WILSTERM#ANN";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114575;
        // Same name string as an earlier entry with the stars-2 setting, so the letters come out
        // identical; fileName and the mask differ.
        levelLogo.name = "RIVER****PLATE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100804;
        levelLogo.name = "ST*******JOHNSTONE";
        levelLogo.maskResId = R.drawable.scratch0;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100805;
        levelLogo.name = "ST MIRREN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 1569;
        levelLogo.name = "WISŁA****PŁOCK";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 100831;
        levelLogo.name = "AD*******ALCORCÓN";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101099;
        levelLogo.name = "AMÉRICA**DE CALI";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101100;
        // Repeats a name used a little earlier in this stretch, so both entries share one letter
        // order.
        levelLogo.name = "ATLÉTICO";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.stars = 4;
        levelLogo.fileName = 111086;
        levelLogo.name = "PIAST****GLIWICE";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101101;
        levelLogo.name = "BARRANQU#ILLA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101146;
        levelLogo.name = "VISSEL***KOBE";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101147;
        levelLogo.name = "KASHIMA**ANTLERS";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101148;
        levelLogo.name = "CEREZO***OSAKA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101149;
        levelLogo.name = "SHIMIZU**S-PULSE";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101150;
        levelLogo.name = "FC TOKYO";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101151;
        levelLogo.name = "YOKOHAMA";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110065;
        levelLogo.name = "FC FUENL#ABRADA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110069;
        levelLogo.name = "CD*******MIRANDÉS";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110178;
        levelLogo.name = "SV SANDH#AUSEN";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110329;
        levelLogo.name = "FC*******ST PAULI";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110456;
        levelLogo.name = "VALENCIE#NNES FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110502;
        levelLogo.name = "DARMSTADT98";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110580;
        levelLogo.name = "ROSARIO**CENTRAL";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110636;
        levelLogo.name = "FORTUNA D";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110745;
        levelLogo.name = "JAGIELLO#NIA";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110747;
        levelLogo.name = "CRACOVIA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110765;
        levelLogo.name = "INCHEON**UNITED";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110827;
        levelLogo.name = "REAL*****OVIEDO";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110831;
        levelLogo.name = "CD LUGO";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110839;
        levelLogo.name = "SD HUESCA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111131;
        levelLogo.name = "FINN*****HARPS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111235;
        // Sixteen characters: a digit, two spaces, a # and twelve letters. At least 2 of the three
        // markers must be flagged. The digit, if not flagged, stays in the pool, since fillers are
        // letters only.
        levelLogo.name = "1 FC HEI#DENHEIM";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111393;
        levelLogo.name = "ADELAIDE*UNITED";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111395;
        levelLogo.name = "BRISBANE*ROAR";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111397;
        levelLogo.name = "VICTORY";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111398;
        levelLogo.name = "NEWCASTLEJETS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111399;
        levelLogo.name = "PERTH****GLORY";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111400;
        levelLogo.name = "SYDNEY***FC";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111575;
        levelLogo.name = "REDDIAMONDS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111659;
        levelLogo.name = "RODEZ****AVEYRON";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111674;
        levelLogo.name = "AL SHABAB";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111730;
        levelLogo.name = "KAWASAKI";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111766;
        levelLogo.name = "PHOENIX";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111817;
        levelLogo.name = "PARIS FC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111821;
        levelLogo.name = "ADMIRA***WACKER";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111822;
        levelLogo.name = "WOLFSBER#GER AC";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112026;
        levelLogo.name = "BENEVENTO";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112092;
        levelLogo.name = "NAGOYA***GRAMPUS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112093;
        levelLogo.name = "GAMBA****OSAKA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112096;
        levelLogo.name = "AL*******ETTIFAQ";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112115;
        levelLogo.name = "GANGWON**FC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112139;
        levelLogo.name = "AL NASSR";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112224;
        levelLogo.name = "MELBOURNECITY";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112387;
        levelLogo.name = "AL AHLI";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112390;
        levelLogo.name = "AL FATEH";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112392;
        levelLogo.name = "AL RAED";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112393;
        levelLogo.name = "AL*******TAAWOUN";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112420;
        levelLogo.name = "MJONDALENIF";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112427;
        levelLogo.name = "SYDNEY";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112444;
        levelLogo.name = "CONSADOLE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112836;
        levelLogo.name = "VEGALTA**SENDAI";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113057;
        levelLogo.name = "AL FAYHA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113058;
        levelLogo.name = "ABHA CLUB";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113157;
        levelLogo.name = "SANFRECCE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113160;
        levelLogo.name = "SAGAN****TOSU";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113161;
        levelLogo.name = "SHONAN***BELLMARE";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113173;
        levelLogo.name = "ÖSTERSUN#DS FK";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113183;
        levelLogo.name = "OITA*****TRINITA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113217;
        levelLogo.name = "DAMAC FC";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113222;
        levelLogo.name = "AL HAZEM";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113458;
        levelLogo.name = "IK SIRIUS";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113459;
        levelLogo.name = "KRISTIAN#SUND BK";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 114326;
        levelLogo.name = "RAKÓW";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1447;
        levelLogo.name = "SONDERJY#SKE";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1473;
        levelLogo.name = "ULSAN****HYUNDAI";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1474;
        levelLogo.name = "POHANG***STEELERS";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 15009;
        levelLogo.name = "SCR******ALTACH";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 15040;
        levelLogo.name = "WSG TIROL";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1738;
        levelLogo.name = "HAVRE AC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1788;
        levelLogo.name = "FC NORDS#JALLAND";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1815;
        levelLogo.name = "CLERMONT*FOOT";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1832;
        levelLogo.name = "KARLSRUH#ER SC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 191;
        levelLogo.name = "RB*******SALZBURG";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1932;
        levelLogo.name = "BARNSLEY";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 2017;
        levelLogo.name = "TSV******HARTBERG";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 2023;
        levelLogo.name = "SD PONFE#RRADINA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 252;
        levelLogo.name = "LASK";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 271;
        levelLogo.name = "AARHUS GF";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 300;
        levelLogo.name = "VIKING FK";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 305;
        levelLogo.name = "BOHEMIANS";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 306;
        levelLogo.name = "SHAMROCK*ROVERS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 319;
        levelLogo.name = "IFK******GÖTEBORG";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 423;
        // Eighteen characters with seven * and an apostrophe. At least 4 must be flagged. An
        // apostrophe that is not flagged occupies one of the 14 slots.
        levelLogo.name = "ST*******PATRICK'S";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 445;
        levelLogo.name = "DERRY****CITY";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 468;
        levelLogo.name = "ELCHE****CF";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 487;
        levelLogo.name = "VFL******OSNABRÜCK";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 506;
        levelLogo.name = "ERZGEBIR#GE AUE";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 563;
        levelLogo.name = "SLIGO****ROVERS";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 605;
        levelLogo.name = "AL HILAL";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 614;
        levelLogo.name = "AC*******AJACCIO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 62;
        levelLogo.name = "EN AVANT";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 621;
        levelLogo.name = "LIVINGST#ON";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 631;
        // Eighteen characters: five *, a space, and words of four, six and two letters. Four of
        // the six markers must be flagged; with all six flagged, 12 letters remain and 2 fillers
        // are added.
        levelLogo.name = "ROSS*****COUNTY FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 702;
        levelLogo.name = "IFK NORR#KÖPING";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 753;
        levelLogo.name = "WATERFORDFC";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 81;
        levelLogo.name = "HIBERNIAN";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 820;
        levelLogo.name = "AALBORG**BK";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 83;
        levelLogo.name = "MOTHERWE#LL";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 837;
        levelLogo.name = "DUNDALK**FC";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 917;
        levelLogo.name = "STABAK***FOTBALL";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 918;
        levelLogo.name = "FK BODØ**GLIMT";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 919;
        levelLogo.name = "SK BRANN";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 920;
        levelLogo.name = "VALERENGA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 922;
        levelLogo.name = "STROMSGO#DSET IF";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 97;
        levelLogo.name = "MILLWALL";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 981;
        levelLogo.name = "SEONGNAM*FC";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110930;
        levelLogo.name = "ORLANDO**PIRATES";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110929;
        levelLogo.name = "KAIZER***CHIEFS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112716;
        levelLogo.name = "CERRO****PORTEÑO";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1910;
        levelLogo.name = "NEC******NIJMEGEN";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113143;
        levelLogo.name = "MONTEVID#EO CITY";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110373;
        levelLogo.name = "SALERNIT#ANA";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111014;
        levelLogo.name = "UNIVERSI#TARIO";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 115535;
        levelLogo.name = "RENTISTAS";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 180;
        levelLogo.name = "DUNDEE FC";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 270;
        levelLogo.name = "SILKEBORGIF";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112523;
        levelLogo.name = "LA*******EQUIDAD";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111722;
        levelLogo.name = "DEPORTES*TOLIMA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110075;
        levelLogo.name = "FC FARUL";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100135;
        levelLogo.name = "APOEL****NICOSIA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111013;
        // Same name string as an earlier entry with stars 1, so the two share an identical pool.
        levelLogo.name = "SPORTING";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114600;
        levelLogo.name = "GUABIRÁ";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112689;
        levelLogo.name = "CA*******PLATENSE";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 647;
        levelLogo.name = "SC*******CAMBUUR";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110197;
        levelLogo.name = "KICKERS";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110313;
        levelLogo.name = "STANLEY";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110482;
        levelLogo.name = "HALLESCH#ER FC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110500;
        levelLogo.name = "EINTRACHTB";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110532;
        levelLogo.name = "WALDHOF";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110588;
        // Eighteen characters: a digit, a space, two letters, five * and nine letters. At least 4
        // must be flagged; if the space and all five * are flagged, 12 characters stay and 2
        // fillers are drawn.
        levelLogo.name = "1 FC*****MAGDEBURG";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110592;
        levelLogo.name = "FSV******ZWICKAU";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110597;
        levelLogo.name = "SV*******MEPPEN";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110645;
        levelLogo.name = "VIKTORIA*KÖLN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111239;
        // Seventeen characters with two spaces, a # and two digits. The only likely markers are
        // those three, and the slot check needs exactly that many flagged (14 − 17 + 3 = 0).
        levelLogo.name = "FC INGOL#STADT 04";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112259;
        levelLogo.name = "AFC******WIMBLEDON";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 127;
        levelLogo.name = "SHREWSBU#RY TOWN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1439;
        levelLogo.name = "KALMAR FF";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 15015;
        levelLogo.name = "BURTON***ALBION";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 15048;
        levelLogo.name = "TRANMERE*ROVERS";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1797;
        levelLogo.name = "ROTHERHAM";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1802;
        levelLogo.name = "GILLI#***NGHAM";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1933;
        // Repeats a name used by an earlier stars-3 entry, so both get the same letters in the
        // same order.
        levelLogo.name = "WANDERERS";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1938;
        levelLogo.name = "PETERBOR#OUGH";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1955;
        levelLogo.name = "ROCHDALE";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1962;
        levelLogo.name = "BRISTOL**ROVERS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 33;
        levelLogo.name = "TSV 1860*MÜNCHEN";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 634;
        levelLogo.name = "FORTUNA**SITTARD";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101016;
        levelLogo.name = "ADANA****DEMIRSPOR";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113981;
        levelLogo.name = "UD IBIZA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111769;
        levelLogo.name = "CHANGCHUNYATAI";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 263;
        levelLogo.name = "HAJDUK***SPLIT";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114161;
        levelLogo.name = "AUSTIN FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112990;
        levelLogo.name = "AL BATIN";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1874;
        levelLogo.name = "FERENCVÁ#ROSI TC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112120;
        levelLogo.name = "GIRESUNS#POR";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 2014;
        levelLogo.name = "ROYALE***UNION SG";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113257;
        levelLogo.name = "ODISHA FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113301;
        levelLogo.name = "HYDERABADFC";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113146;
        levelLogo.name = "ATK MOHUNBAGAN";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1586;
        levelLogo.name = "LONGFORD*TOWN FC";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113300;
        levelLogo.name = "MUMBAI***CITY FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113302;
        levelLogo.name = "BENGALURUFC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114168;
        levelLogo.name = "JAMSHEDP#UR FC";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113299;
        levelLogo.name = "KERALA***BLASTERS";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113297;
        levelLogo.name = "CHENNAIY#IN FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112558;
        levelLogo.name = "SUWON FC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110969;
        levelLogo.name = "THE******STRONGEST";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113298;
        levelLogo.name = "FC GOA";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111629;
        levelLogo.name = "SC EAST**BENGAL";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1787;
        levelLogo.name = "AUSTRIA";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113186;
        levelLogo.name = "AVISPA***FUKUOKA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112552;
        levelLogo.name = "US*******QUEVILLY";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113892;
        levelLogo.name = "DEGERFORSIF";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 321;
        levelLogo.name = "HALMSTADSBK";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 110990;
        levelLogo.name = "DEPORTIVO";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111007;
        levelLogo.name = "12 DE****OCTUBRE";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 310;
        levelLogo.name = "FC RAPID";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112853;
        levelLogo.name = "DEPORTIVOLA";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 101006;
        levelLogo.name = "ALTAY SK";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112513;
        levelLogo.name = "FC AROUCA";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 111539;
        levelLogo.name = "FC VIZELA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 100632;
        levelLogo.name = "GO AHEAD*EAGLES";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 80;
        levelLogo.name = "HEART";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 112713;
        levelLogo.name = "CA*******SARMIENTO";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 58;
        levelLogo.name = "SC BASTIA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 113356;
        levelLogo.name = "AMORE#***BIETA";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 110890;
        levelLogo.name = "CRAWLEY**TOWN";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112254;
        levelLogo.name = "NEWPORT**COUNTY";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 113926;
        levelLogo.name = "SALFORD**CITY";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 121;
        levelLogo.name = "CREWE****ALEXANDRA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1480;
        levelLogo.name = "CARLISLE*UNITED";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1803;
        levelLogo.name = "WALSALL";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 1804;
        levelLogo.name = "BRADFORD*CITY";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1928;
        levelLogo.name = "PORT VALE";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 1929;
        levelLogo.name = "PLYMOUTH*ARGYLE";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1930;
        levelLogo.name = "NORTHAMP#TON";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 1934;
        levelLogo.name = "SWINDON**TOWN";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1935;
        levelLogo.name = "COLCHEST#ER";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 1949;
        levelLogo.name = "SCUNTHOR#PE";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 1958;
        levelLogo.name = "LEYTON***ORIENT";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 361;
        levelLogo.name = "STEVENAGE";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112985;
        levelLogo.name = "EVER*****BRIGHT";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 112961;
        levelLogo.name = "QINGDAO";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111701;
        levelLogo.name = "AL AIN FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 101028;
        levelLogo.name = "HATAYSPOR";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 114899;
        levelLogo.name = "MAZATLÁN*FC";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111811;
        levelLogo.name = "AC MONZA";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111117;
        levelLogo.name = "FATIH";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101145;
        levelLogo.name = "KASHIWA";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 113974;
        levelLogo.name = "SPEZIA***CALCIO";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 100851;
        levelLogo.name = "FC*******CARTAGENA";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 675;
        levelLogo.name = "BEERSCHOTVA";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 114604;
        levelLogo.name = "MACARTHURFC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 100087;
        levelLogo.name = "OHL";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1443;
        levelLogo.name = "VIBORG FF";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 780;
        levelLogo.name = "SV RIED";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 822;
        levelLogo.name = "VEJLE****BOLDKLUB";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);
        levelLogo = new LevelLogo();
        levelLogo.fileName = 114004;
        levelLogo.name = "STAL*****MIELEC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110321;
        levelLogo.name = "PAU FC";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110750;
        levelLogo.name = "UTA ARAD";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1862;
        // Fourteen characters with a hyphen in the middle. If the hyphen is not flagged, the pool
        // is the name itself with no fillers; if it is flagged, one filler is added.
        levelLogo.name = "LAUSANNE-SPORT";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112258;
        levelLogo.name = "GWANGJU**FC";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 114398;
        levelLogo.name = "TÜRKGÜCÜ";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 523;
        // Seventeen characters: a digit, two spaces, a # and letters including an umlaut. All
        // three markers must be flagged for emptyCount to reach 0 rather than go negative.
        levelLogo.name = "1 FC SAA#RBRÜCKEN";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112072;
        levelLogo.name = "MJÄLLBY**AIF";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 181;
        // Eighteen characters with three * and one space. All four must be flagged (14 − 18 + 4 =
        // 0), and the pool is then exactly the 14 letters.
        levelLogo.name = "DUNDEE***UNITED FC";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111276;
        levelLogo.name = "USL******DUNKERQUE";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 113197;
        levelLogo.name = "YOKOHAMA*FC";
        levelLogo.maskResId = R.drawable.scratch8;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 381;
        levelLogo.name = "BARROW***AFC";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112916;
        levelLogo.name = "ARAGUA FC";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110501;
        levelLogo.name = "SC VERL";
        levelLogo.maskResId = R.drawable.scratch3;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 113743;
        levelLogo.name = "VARBERGS*BOIS";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112511;
        levelLogo.name = "WARTA*****POZNAŃ";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1757;
        levelLogo.name = "SANDEFJO#RD";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112222;
        levelLogo.name = "HARROGATETOWN";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111088;
        levelLogo.name = "RADOMIAK*RADOM";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 101104;
        // Third use of this name string; all three entries carrying it get the same pool.
        levelLogo.name = "INDEPEND#IENTE";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112572;
        levelLogo.name = "AL-TAI";
        levelLogo.maskResId = R.drawable.scratch1;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110799;
        levelLogo.name = "SUTTON***UNITED";
        levelLogo.maskResId = R.drawable.scratch7;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110565;
        levelLogo.name = "GÓRNIK***ŁĘCZNA";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112914;
        levelLogo.name = "METROPOL#ITANOS";
        levelLogo.maskResId = R.drawable.scratch4;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112783;
        levelLogo.name = "VORTIS";
        levelLogo.maskResId = R.drawable.scratch6;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 1947;
        levelLogo.name = "WREXHAM**AFC";
        levelLogo.maskResId = R.drawable.scratch5;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 110678;
        levelLogo.name = "TSV******HAVELSE";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 115820;
        levelLogo.name = "VIKTORIA*1889";
        levelLogo.maskResId = R.drawable.scratch2;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        // Neither stars nor maskResId is assigned here, so both keep LevelLogo's defaults. The
        // last few blocks below follow the same pattern.
        levelLogo = new LevelLogo();
        levelLogo.fileName = 113380;
        levelLogo.name = "CS MIOVENI";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 111328;
        levelLogo.name = "PALESTINO";
        levelLogo.maskResId = R.drawable.scratch9;
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 10020;
        // Sixteen characters with two spaces. Both spaces must be flagged for the slot check to
        // pass, leaving 14 letters and no fillers.
        levelLogo.name = "GD ESTORIL PRAIA";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);


        levelLogo = new LevelLogo();
        levelLogo.fileName = 10846;
        levelLogo.name = "BURGOS CF";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 115716;
        // Seventeen characters with three spaces and four digits. All three spaces must be flagged
        // for emptyCount to be 0; the four digits then occupy pool slots alongside ten letters.
        levelLogo.name = "FC U CRAIOVA 1948";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        items.add(levelLogo);

        levelLogo = new LevelLogo();
        levelLogo.fileName = 112695;
        levelLogo.name = "RFC SERAING";
        levelLogo.letters = generateLetters(levelLogo.name, 1);
        // The final add fixes items.size(), and therefore which levels exist: getLogos(L) works
        // only while 30·L + 30 ≤ items.size().
        items.add(levelLogo);
    }

    /**
     * Returns the block of 30 entries for a level; for level 2, skip = 60 and the result covers
     * indices 60 through 89. The returned list is a view backed by items, not a copy: writes
     * through it land in items, and it is only valid while items is not structurally changed. A
     * negative level, or one whose block would run past the end, makes subList throw
     * IndexOutOfBoundsException, so a partial last level is never returned.
     */
    public static List<LevelLogo> getLogos(int level) {
        // int multiplication: a level big enough to push level × 30 past Integer.MAX_VALUE wraps
        // to a negative skip, which subList then rejects.
        int skip = level * LOGOS_IN_LEVEL;
        // The end index is exclusive, so skip + LOGOS_IN_LEVEL yields exactly 30 entries.
        return sharedInstance.items.subList(skip, skip + LOGOS_IN_LEVEL);
    }


    /**
     * Builds a letter pool of exactly LETTERS_COUNT entries and throws RuntimeException for names
     * over 18 characters or with more than 14 unflagged characters. The same name and seed always
     * give the same list, because java.util.Random with a fixed seed yields a fixed sequence and
     * String.hashCode depends only on content. Example: a nine-character name with nothing flagged
     * gives 9 name letters plus 5 fillers, which are then drawn out one at a time in random order.
     */
    public static List<String> generateLetters(String logoName, int seed) {
        // Candidate pool: grows to exactly LETTERS_COUNT entries before the draw, and the draw
        // empties it.
        List<String> letters = new ArrayList<>();
        // Twenty-six capitals. Z sits before X and Y, which changes which letter a given random
        // index picks but not the set available. Arrays.asList gives a fixed-size list, which is
        // enough because it is only read.
        List<String> alphabet = Arrays.asList("A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "Z",
                "X", "Y");
        // Output in draw order; it receives one entry per draw.
        List<String> result = new ArrayList<>();
        // Counts characters excluded from the pool; needed to work out how many fillers bring the
        // pool back to 14.
        int specialSigsCount = 0;
        // Checked on the raw length, flagged characters included, so a name with many * is
        // rejected here even if its letters alone would fit in 14.
        if (logoName.length() > 18) {
            throw new RuntimeException("logoName > 18 " + logoName);
        }
        // Walks the name one UTF-16 char at a time and turns each into its own one-character
        // String, so a repeated letter gives repeated pool entries.
        for (int i = 0; i < logoName.length(); i++) {
            String sign = String.valueOf(logoName.charAt(i));
            // LogoEngine.isSpecialChar decides which characters are counted but kept out of the
            // pool.
            if (!LogoEngine.isSpecialChar(sign))
                letters.add(sign);
            else {
                specialSigsCount++;
            }
        }

        // The seed is the int sum of seed and the name's hash, wrapping on overflow, then widened
        // to long for Random. The same generator supplies both the fillers and the shuffle, so the
        // filler choice and the final order are tied together. Identical names with the same seed
        // therefore always produce the same list.
        Random random = new Random(seed+logoName.hashCode());

        // Fill the remaining slots with random letters so the pool always holds LETTERS_COUNT entries
        int emptyCount = LETTERS_COUNT - logoName.length() + specialSigsCount;
        // emptyCount is 14 minus the number of unflagged characters; a negative value means the
        // name alone overflows the 14 slots. For a 17-character name with only two flagged
        // characters, emptyCount = 14 − 17 + 2 = −1, and this throws.
        if (emptyCount < 0) {
            // The message carries the offending name, so the failing block in the constructor can
            // be found from the exception.
            throw new RuntimeException("logoName lower letters > 14 " + logoName);
        }
        // Runs zero times when the name's own characters already fill all 14 slots.
        for (int i = 0; i < emptyCount; i++) {
            // nextInt(26) returns 0 to 25 with equal chance, so a filler may repeat another filler
            // or a letter already taken from the name.
            letters.add(alphabet.get(random.nextInt(alphabet.size())));
        }

        // Draw-and-remove shuffle: exactly LETTERS_COUNT draws from a pool of exactly
        // LETTERS_COUNT, so each candidate moves into result once and letters ends up empty.
        for (int i = 0; i < LETTERS_COUNT; i++) {
            // The bound shrinks from 14 down to 1 as entries are removed, so the index is always
            // in range.
            int index = random.nextInt(letters.size());
            result.add(letters.get(index));
            // index is an int, so this resolves to List.remove(int) and removes by position rather
            // than the first equal String; when a letter occurs twice, only the drawn copy leaves.
            letters.remove(index);
        }

        // Always holds LETTERS_COUNT entries, in the shuffled order.
        return result;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds, removes or reorders through it
     * changes what getLogos returns for every level.
     */
    public List<LevelLogo> getItems() {
        return items;
    }


}
