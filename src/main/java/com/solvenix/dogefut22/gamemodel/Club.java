/*
 * Plain data for one club, plus helpers that derive a card type and a price from its rarity tier.
 * Rarity 0 to 4 each pick their own branch, and any other value, negative ones included, falls to
 * the default branch in both getClubPrice and getCardType.
 */
package com.solvenix.dogefut22.gamemodel;

import com.solvenix.dogefut22.duel.AntiHackInteger;

public class Club {

   public String shortName;

   public int leagueId;

   public int id;

   public String code;

   public int rarity;

   public String cleanName;

   public boolean kit;

   /**
    * Each rarity tier builds an AntiHackInteger from its own pair of numbers and returns its
    * getValue result.
    */
   public static int getClubPrice(Club club) {
      int price = 0;
      switch (club.rarity) {
         case 0:
            price = new AntiHackInteger(2550, 2450).getValue();
            break;
         case 1:
            price = new AntiHackInteger(1050, 950).getValue();
            break;
         case 2:
            price = new AntiHackInteger(450, 50).getValue();
            break;
         case 3:
            price = new AntiHackInteger(250, 50).getValue();
            break;
          case 4:
            price = new AntiHackInteger(150, 50).getValue();
            break;
         default:
            price = new AntiHackInteger(60, 40).getValue();
            break;
      }
      return price;
   }

   /**
    * Both resource getters go through getCardType, so they follow the rarity mapping below.
    */
   public int getSBCardResourceId() {
      return getCardType().getSBClubResourceId();
   }

   public int getBigCardResourceId() {
      return getCardType().getClubResourceId();
   }

   /**
    * Throws NullPointerException if leagueId is not known to the given LeagueDao.
    */
   public int getLeagueNationId(LeagueDao leagueDao) {
      return leagueDao.findById(leagueId).flagId;
   }

   public CardType getCardType() {
      switch (rarity) {
      case 0:
         return CardType.RARE_GOLD;
      case 1:
         return CardType.NONRARE_GOLD;
      case 2:
         return CardType.RARE_SILVER;
      case 3:
         return CardType.NONRARE_SILVER;
      case 4:
         return CardType.RARE_BRONZE;
      default:
         return CardType.NONRARE_BRONZE;
      }
   }

   @Override
   public String toString() {
      return shortName + " (" + rarity + ")";
   }
}
