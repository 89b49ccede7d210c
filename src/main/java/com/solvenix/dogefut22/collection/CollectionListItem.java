/*
 * Holds one collection menu entry: an image resource, a title string resource, collected and total
 * counts, and the Runnable that the hub buttons and the list both run when the entry is clicked.
 */
package com.solvenix.dogefut22.collection;

public class CollectionListItem {
  private int resId;
  private int titleId;
  private int amount;
  private int all;
  private Runnable runnable;

  public CollectionListItem(
      int resId, int titleId, int amount, int all, Runnable runnable) {
      this.resId = resId;
      this.titleId = titleId;
      this.amount = amount;
      this.all = all;
      this.runnable = runnable;
    }

  public int getTitleId() {
    return titleId;
  }

  public int getAll() {
    return all;
  }

  public int getAmount() {
    return amount;
  }

  public int getResId() { return resId; }

  public Runnable getRunnable() {
    return runnable;
  }
}
