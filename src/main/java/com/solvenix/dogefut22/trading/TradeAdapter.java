/*
 * ListView adapter that draws one side of a trade as card tiles. myCards chooses the mode. For the
 * player's own side, each card shows the emoticon the opponent reacted with, from myEmoticons,
 * plus a delete button that calls removeCard. For the opponent's side, each card shows this
 * player's reaction, kept in opponentEmoticons. Thumbs up and thumbs down move that reaction one
 * enum step and report it through thumbUp. A null entry in items is an empty slot drawn as an
 * outline only. setEnabled and both setData overloads rebind every row.
 */
package com.solvenix.dogefut22.trading;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeAdapter extends BaseAdapter {
    private List<InventoryCard> items;
    private Activity activity;
    private LayoutInflater inflater;
    private CardService cardService;
    private boolean enabled = true;
    private ListView listView;
    private boolean myCards;
    /**
     * Keyed by inventoryId; the whole map is replaced by setData(cards, emoticonMap).
     */
    private Map<Integer, Emoticon> myEmoticons = new HashMap<>();
    /**
     * Keyed by inventoryId and changed only by this adapter's thumb clicks; setData never clears
     * it.
     */
    private Map<Integer, Emoticon> opponentEmoticons = new HashMap<>();
    private AdapterInterface adapterInterface;

    public TradeAdapter(boolean myCards, List<InventoryCard> items, ListView listView, Activity activity, LayoutInflater inflater, CardService cardService, AdapterInterface adapterInterface) {
        this.myCards = myCards;
        this.items = items;
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.cardService = cardService;
        this.adapterInterface = adapterInterface;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return items.size();
    }

    /**
     * No row can be clicked as a list item; input comes only from the delete and thumb views' own
     * listeners.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup cardView;
        if (convertView == null) {
            cardView = (ViewGroup) inflater.inflate(R.layout.card_outlined, parent, false);

        } else {
            cardView = (ViewGroup) convertView;
        }
        // The height is reset on every bind because views are recycled: a list 800 px wide gives
        // rows 400 px tall.
        cardView.getLayoutParams().height = (int) (listView.getWidth() * 0.5);

        ImageView outline = cardView.findViewById(R.id.outline);
        ImageView deleteButton = cardView.findViewById(R.id.deleteButton);
        View newSign = cardView.findViewById(R.id.newSign);
        ViewGroup thumbsDown = cardView.findViewById(R.id.thumbsAreaRightDown);
        ViewGroup thumbsUp = cardView.findViewById(R.id.thumbsAreaRightUp);

        // A null entry stands for an empty trade slot.
        final InventoryCard inventoryCard = items.get(position);
        ImageView thumbsImageLeft = cardView.findViewById(R.id.thumbsImageLeft);

        if (myCards) {
            if (inventoryCard != null) {
                // A filled slot drops the outline image, which a recycled empty slot may have set.
                outline.setImageResource(0);
                Emoticon emoticon = myEmoticons.get(inventoryCard.inventoryId);
                if (emoticon != null) {
                    thumbsImageLeft.setVisibility(View.VISIBLE);
                    thumbsImageLeft.setImageResource(emoticon.getResId());
                } else {
                    thumbsImageLeft.setVisibility(View.GONE);
                }
            } else {
                outline.setImageResource(R.drawable.card_outline);
                thumbsImageLeft.setVisibility(View.GONE);
            }
            thumbsDown.setVisibility(View.GONE);
            thumbsUp.setVisibility(View.GONE);

            // The delete button appears only on a filled slot while the adapter is enabled. The
            // listener checks enabled again because setEnabled may run after this row was bound.
            boolean showDelete = inventoryCard != null && enabled;
            deleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            if (showDelete) {
                if (inventoryCard != null) {
                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (enabled) {
                                adapterInterface.removeCard(inventoryCard);
                            }
                        }
                    });
                }
            }
            newSign.setVisibility(View.GONE);
        } else {
            outline.setImageResource(R.drawable.card_outline);
            deleteButton.setVisibility(View.GONE);
            newSign.setVisibility(View.GONE);

            if (inventoryCard != null) {
                // In this branch myCards is false, so only the guid value "new" decides whether
                // the badge shows.
                boolean newThumbsUpEnabled = !myCards && "new".equals(inventoryCard.guid);
                if (newThumbsUpEnabled) {
                    newSign.setVisibility(View.VISIBLE);
                }
                // The reaction is read at bind time, and both click listeners below step from this
                // captured value.
                final Emoticon opponentEmoticon = opponentEmoticons.get(inventoryCard.inventoryId);

                // When disabled the thumb areas hide; thumbsImageLeft shows this card's reaction
                // either way, so a recycled view keeps nothing from the row it showed before.
                thumbsImageLeft.setVisibility(View.VISIBLE);
                if (opponentEmoticon != null) {
                    thumbsImageLeft.setImageResource(opponentEmoticon.getResId());
                } else {
                    thumbsImageLeft.setImageResource(R.drawable.emoji_zzz);
                }
                if (!enabled) {
                    thumbsDown.setVisibility(View.GONE);
                    thumbsUp.setVisibility(View.GONE);
                } else {
                    thumbsDown.setVisibility(View.VISIBLE);
                    thumbsUp.setVisibility(View.VISIBLE);

                    thumbsUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (enabled && opponentEmoticon != Emoticon.HAPPY) {
                                // Up moves one ordinal lower, and the guard stops it at HAPPY;
                                // with no reaction yet, it jumps straight to HAPPY.
                                Emoticon newEmoticon = (opponentEmoticon == null) ? Emoticon.HAPPY : Emoticon.values()[opponentEmoticon.ordinal() - 1];
                                opponentEmoticons.put(inventoryCard.inventoryId, newEmoticon);
                                adapterInterface.thumbUp(inventoryCard.inventoryId, newEmoticon);
                            }
                        }
                    });
                }

                // This listener is attached even while disabled, but the thumb areas are hidden
                // then and onClick checks enabled as well.
                thumbsDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (enabled && opponentEmoticon != Emoticon.SAD) {
                            // Down mirrors up: one ordinal higher, stopping at SAD, and starting
                            // at SAD when there is no reaction yet.
                            Emoticon newEmoticon = (opponentEmoticon == null) ? Emoticon.SAD : Emoticon.values()[opponentEmoticon.ordinal() + 1];
                            opponentEmoticons.put(inventoryCard.inventoryId, newEmoticon);
                            // Both directions report through thumbUp and pass the new emoticon.
                            adapterInterface.thumbUp(inventoryCard.inventoryId, newEmoticon);
                        }
                    }
                });
            } else {
                thumbsUp.setVisibility(View.GONE);
                thumbsDown.setVisibility(View.GONE);
                thumbsImageLeft.setVisibility(View.GONE);
            }
        }

        ViewGroup cardContainer = cardView.findViewById(R.id.card_container);
        // Only a filled slot shows the card face; an empty slot hides the container.
        if (inventoryCard != null) {
            cardContainer.setVisibility(View.VISIBLE);
            Card card = inventoryCard.card;

            CardUtils.initSBInventoryCardViews(activity, cardService, inventoryCard, cardContainer);
            // Clears any background a recycled view may carry.
            cardView.setBackgroundResource(0);
        } else {
            cardContainer.setVisibility(View.GONE);
        }
        return cardView;
    }

    /**
     * Replaces the cards and the reactions shown on the player's own cards, then logs that map.
     */
    public void setData(List<InventoryCard> cards, Map<Integer, Emoticon> emoticonMap) {
        items = cards;
        myEmoticons = emoticonMap;
        Log.i("smok", "Emotikons:" + emoticonMap);
        notifyDataSetChanged();
    }

    /**
     * Keeps the current myEmoticons and only swaps the cards.
     */
    public void setData(List<InventoryCard> cards) {
        items = cards;
        notifyDataSetChanged();
    }


    /**
     * Rebinding lets getView show or hide the delete and thumb controls for the new state.
     */
    public void setEnabled(boolean b) {
        this.enabled = b;
        notifyDataSetChanged();
    }

    public interface AdapterInterface {
        void removeCard(InventoryCard inventoryCard);
        void thumbUp(int cardId, Emoticon emoticon);
    }
}
