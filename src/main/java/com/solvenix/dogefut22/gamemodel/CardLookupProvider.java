/*
 * Lookup of a card by its id, implemented by CardDao.
 */
package com.solvenix.dogefut22.gamemodel;

public interface CardLookupProvider {

    Card findById(int cardId);

}
