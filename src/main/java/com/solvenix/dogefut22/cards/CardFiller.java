/*
 * Builds one card view into a container and keeps references to its parts so callers can animate
 * or update them. fillCardContainer must run first: it creates the layout through CardUtils, adds
 * it to the container and looks up every sub-view. Until then every getter returns null, and
 * getPhotoView throws because no card is stored. Calling fillCardContainer again replaces the
 * stored card and references but leaves the earlier layout in the container.
 */
package com.solvenix.dogefut22.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.gamemodel.Card;

public class CardFiller {
    private ImageView photoView;
    private ImageView flagView;
    private TextView overallView;
    private TextView positionView;
    private View clubView;
    private TextView playerNameView;
    private ViewGroup attContainer;
    private ViewGroup container;
    private Activity activity;
    private Card card;
    private ImageView photo2View;

    public CardFiller(ViewGroup container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    public void fillCardContainer(Card card, boolean presale, String countryCode) {
        this.card = card;
        ViewGroup cardLayout = CardUtils.createCardView(activity, container, card, presale, countryCode);
        container.addView(cardLayout);

        flagView = (ImageView) cardLayout.findViewById(R.id.nation);

        positionView = (TextView) cardLayout.findViewById(R.id.position);

        // clubView is a plain View because it points at the club view when the card has a club,
        // and at the club_text view otherwise.
        if (card.club != null) {
            clubView = cardLayout.findViewById(R.id.club);
        } else {
            clubView = cardLayout.findViewById(R.id.club_text);
        }

        photoView = (ImageView) cardLayout.findViewById(R.id.face);
        photo2View = (ImageView) cardLayout.findViewById(R.id.face2);

        overallView = (TextView) cardLayout.findViewById(R.id.rating);
        playerNameView = (TextView) cardLayout.findViewById(R.id.name);

        attContainer = (ViewGroup) cardLayout.findViewById(R.id.att_container);
    }

    /**
     * Alpha 0 makes these seven views invisible while they keep their layout space, unlike GONE.
     * The face2 view is not touched here.
     */
    public void setAlphaForCardViews() {
        positionView.setAlpha(0);
        photoView.setAlpha(0);
        flagView.setAlpha(0);
        clubView.setAlpha(0);
        playerNameView.setAlpha(0);
        attContainer.setAlpha(0);
        overallView.setAlpha(0);
    }

    /**
     * Cards whose type reports a big face use the face2 view. Other cards use the regular face
     * view.
     */
    public ImageView getPhotoView() {
        return card.cardType.hasBigFace() ? photo2View : photoView;
    }

    public TextView getPositionView() {
        return positionView;
    }

    public TextView getOverallView() {
        return overallView;
    }

    public ImageView getFlagView() {
        return flagView;
    }

    public View getClubView() {
        return clubView;
    }

    public TextView getPlayerNameView() {
        return playerNameView;
    }

    public ViewGroup getAttContainer() {
        return attContainer;
    }
}
