/*
 * Builds and fills Android views for player cards, squad-builder (SB) cards, club badges,
 * position-change cards, packs, coin and XP rewards, and opens the inventory card dialog. The
 * create methods inflate a layout, call a matching init method that finds child views by id and
 * fills text, colours and images from the card, then usually add the view to the parent. Colours
 * come from hex strings held on CardType, and images come from ActivityUtils asset lookups. Player
 * faces use a local in-action photo when one exists, otherwise a plain face, and may load a photo
 * from Firebase Storage through Glide. The face view's tag records which card a pending server
 * load belongs to.
 */
package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.mycards.CircleCardLayoutPresenter;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class CardUtils {

    /**
     * Parses the card type's name colour string into an ARGB int; Color.parseColor throws
     * IllegalArgumentException if the string is not a colour it understands.
     */
    public static int getColorForCardName(CardType cardType) {
        return Color.parseColor(cardType.getColorForCardName());
    }

    /**
     * Same parsing as above, applied to the colour used for the six attribute values and their
     * labels.
     */
    public static int getColorForProperties(CardType cardType) {
        return Color.parseColor(cardType.getPropertiesColor());
    }

    /**
     * Same parsing, for the position text on SB cards, which uses its own colour rather than the
     * overall colour.
     */
    public static int getColorForSBPosition(CardType cardType) {
        return Color.parseColor(cardType.getSBPositionColor());
    }


    /**
     * Same parsing, for the rating, position and club text on full cards.
     */
    public static int getColorForCardOverallAndPostion(CardType cardType) {
        return Color.parseColor(cardType.getOverallAndPositionColor());
    }

    /**
     * Returns the new card view itself, not the parent, after adding it as the parent's last
     * child.
     */
    public static ViewGroup createAndAddCardView(Activity activity, ViewGroup parent, Card card, boolean shouldUseShortName, String changedPosition) {
        ViewGroup view = createCardView(activity, parent, card, shouldUseShortName, changedPosition);
        parent.addView(view);
        return view;
    }

    /**
     * Inflates with attachToRoot false so the parent supplies layout params but the caller decides
     * when and where to add the view.
     */
    public static ViewGroup createCardView(Activity activity, ViewGroup parent, Card card, boolean shouldUseShortName, String changedPosition) {
        ViewGroup view;
        // The sheen layout is used only when all three hold: the device API level is not P, the
        // overall is 90 or more, and the code "SHIMMEROUT" has not been used. For example, an
        // 89-rated card always gets the plain layout. The activity must be a MainActivity for this
        // cast to succeed.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.P && card.overall >= 90 && !((MainActivity)activity).getAppManager().getStateManager().getCodesStateCodes().wasCodeUsed("SHIMMEROUT")) {
            view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_card_with_sheen, parent, false);
            ImageView backgroundView = view.findViewById(R.id.sheen_card);
            // The sheen layout has a second card image that must also match the card type, on top
            // of the one initCardView sets.
            CardType.setCardImage(backgroundView, card.cardType);
        } else {
            view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_card, parent, false);
        }

        // Both layouts share the child ids that initCardView looks up, so one init routine serves
        // either.
        initCardView(activity, view, card, shouldUseShortName, changedPosition);
        return view;
    }

    /**
     * Fills a full card view in place: card art, flag, face photo, club or league badge, colours,
     * rating, name, position and the six attributes. The view must contain every id looked up
     * below. It can be called again on a reused view because it resets face images and the face
     * tag.
     */
    public static void initCardView(Activity activity, ViewGroup view, Card card, boolean shouldUseShortName, String changedPosition) {
        ActivityUtils activityUtils = new ActivityUtils(activity);

        ImageView cardImage = view.findViewById(R.id.card_color);
        ImageView nation = view.findViewById(R.id.nation);
        TextView position = view.findViewById(R.id.position);
        View club = view.findViewById(R.id.club);
        TextView clubText = view.findViewById(R.id.club_text);
        ImageView face = view.findViewById(R.id.face);
        ImageView face2 = view.findViewById(R.id.face2);

        TextView rating = view.findViewById(R.id.rating);
        TextView name = view.findViewById(R.id.name);
        // Selecting the name TextView lets marquee scrolling run when the layout enables it, so
        // long names can scroll.
        name.setSelected(true);

        TextView attPac = view.findViewById(R.id.att_pac);
        TextView attDri = view.findViewById(R.id.att_dri);
        TextView attSho = view.findViewById(R.id.att_sho);
        TextView attDef = view.findViewById(R.id.att_def);
        TextView attPhy = view.findViewById(R.id.att_phy);
        TextView attPas = view.findViewById(R.id.att_pas);

        TextView attPacName = view.findViewById(R.id.att_pac_txt);
        TextView attDriName = view.findViewById(R.id.att_dri_txt);
        TextView attShoName = view.findViewById(R.id.att_sho_txt);
        TextView attDefName = view.findViewById(R.id.att_def_txt);
        TextView attPhyName = view.findViewById(R.id.att_phy_txt);
        TextView attPasName = view.findViewById(R.id.att_pas_txt);

        CardType cardType = card.cardType;
        CardType.setCardImage(cardImage, cardType);
        nation.setImageDrawable(activityUtils.getPngFlagNationId(card.nationId));
        // Resetting the tag to 0 means any server photo still loading for a card this view showed
        // earlier fails the tag check in glideFromServer and is not shown here.
        face.setTag(0);
        boolean isPhotoSet = false;

        // In-action photos are tried only for non-regular cards outside the excluded types; other
        // cards go straight to the plain face below.
        if (canHaveInActionPhoto(card.isRegular(), card.cardType)) {
            CardDao cardDao = getCardDao(activity);
            // The DAO maps this card to the card id whose photo should be shown, which may differ
            // from the card's own id.
            Integer cardId = cardDao.getPhotoCardId(card.id);

            Drawable photo = activityUtils.getPngPlayerInFormImageFromAsset(cardId, card.playerId, card.cardType);
            // OTW cards fall back to an image keyed by their own id when the mapped id has no
            // photo.
            if (cardType == CardType.OTW && photo==null) {
                photo = activityUtils.getPngPlayerInFormImageFromAsset(card.id, card.playerId, card.cardType);
            }
            if (photo != null) {
                // An in-action photo goes into face2 and face is cleared, so only one of the two
                // image views ever shows an image.
                face2.setImageDrawable(photo);
                face.setImageDrawable(null);
                isPhotoSet = true;
            }
        }

        // No in-action photo was found, so the plain face goes into face and face2 is cleared.
        if (!isPhotoSet) {
            Drawable faceImage = activityUtils.getPngPlayerImageFromAsset(card.id, card.playerId, card.cardType);
            face2.setImageDrawable(null);
            face.setImageDrawable(faceImage);

            // The server photo is requested only when the card says one exists, pictures are
            // enabled, and the activity is neither destroyed nor finishing, because Glide cannot
            // start a request for a destroyed activity.
            if (card.inActionPhotoOnServer && activityUtils.getShowPics() && !activity.isDestroyed() && !activity.isFinishing()) {
                glideFromServer(activity, card.id, face, face2);
            }
        }

        // Some card types show a league logo instead of a club badge; either way the image becomes
        // the view's background.
        if (card.cardType.shouldShowLeagueInsteadOfClub()) {
            club.setBackground(activityUtils.getPngLeague(card.leagueId));
        } else {
            club.setBackground(activityUtils.getPngBadge(card.clubId));
        }

        clubText.setText("");

        int colorForCardName = getColorForCardName(cardType);
        name.setTextColor(colorForCardName);
        int colorForCardOverallAndPostion = getColorForCardOverallAndPostion(cardType);
        rating.setTextColor(colorForCardOverallAndPostion);
        position.setTextColor(colorForCardOverallAndPostion);
        clubText.setTextColor(colorForCardOverallAndPostion);

        int colorForProperties = getColorForProperties(cardType);
        attPac.setTextColor(colorForProperties);
        attDri.setTextColor(colorForProperties);
        attSho.setTextColor(colorForProperties);
        attDef.setTextColor(colorForProperties);
        attPhy.setTextColor(colorForProperties);
        attPas.setTextColor(colorForProperties);

        attPacName.setTextColor(colorForProperties);
        attDriName.setTextColor(colorForProperties);
        attShoName.setTextColor(colorForProperties);
        attDefName.setTextColor(colorForProperties);
        attPhyName.setTextColor(colorForProperties);
        attPasName.setTextColor(colorForProperties);

        rating.setText(String.valueOf(card.overall));

        if (activityUtils.getShowPics()) {
            name.setText(card.getShortName(shouldUseShortName));
        } else {
            name.setText("");
        }
        // A non-null changedPosition replaces the card's own position on the label, for example
        // when the card is shown in a different slot.
        position.setText(activityUtils.getLocatedPosition(changedPosition != null ? changedPosition : card.position));

        // Card.attributes fixes the order the values are read in: index 0 is pace, 1 dribbling, 2
        // shooting, 3 defense, 4 passing and 5 physicality.
        int pace = card.vals.get(Card.attributes.get(0));
        int dribbling = card.vals.get(Card.attributes.get(1));
        int shooting = card.vals.get(Card.attributes.get(2));
        int defense = card.vals.get(Card.attributes.get(3));
        int passing = card.vals.get(Card.attributes.get(4));
        int physicality = card.vals.get(Card.attributes.get(5));

        // The goalkeeper test uses card.position, not changedPosition, so the labels follow the
        // card's own position.
        boolean isGoalkeeper = "GK".equals(card.position);
        attPac.setText(String.valueOf(pace));
        // Goalkeepers reuse the same six stat slots under different labels: pace becomes div,
        // dribbling ref, defense spe, shooting han, passing kic and physicality pos.
        attPacName.setText(activity.getString(isGoalkeeper ? R.string.div : R.string.pac));

        attDri.setText(String.valueOf(dribbling));
        attDriName.setText(activity.getString(isGoalkeeper ? R.string.ref : R.string.dri));

        attDef.setText(String.valueOf(defense));
        attDefName.setText(activity.getString(isGoalkeeper ? R.string.spe : R.string.def));

        attSho.setText(String.valueOf(shooting));
        attShoName.setText(activity.getString(isGoalkeeper ? R.string.han : R.string.sho));

        attPas.setText(String.valueOf(passing));
        attPasName.setText(activity.getString(isGoalkeeper ? R.string.kic : R.string.pas));

        attPhy.setText(String.valueOf(physicality));
        attPhyName.setText(activity.getString(isGoalkeeper ? R.string.pos : R.string.phy));
    }

    /**
     * Uses defaults: inventory id 0, not favourite, and no squad position override.
     */
    public static SBCard cardToSBCard(CardService cardService, Card card) {
        return cardToSBCard(cardService, card, 0, false, null);
    }

    public static SBCard cardToSBCard(CardService cardService, Card card, int inventoryId, boolean favorite, String inSquadPosition) {
        // The card counts as favourite if the caller says so or if the card service reports a true
        // name for the player.
        favorite = favorite || cardService.hasTrueName(card.playerId);
        return AppManagerHelper.cardToSBCard(card, inventoryId, favorite, inSquadPosition);
    }

    /**
     * Builds a squad slot view. A null sbCard gives an empty slot showing the shield drawable from
     * squadShieldType, with no player data. The view is returned without being added to the
     * parent.
     */
    public static ViewGroup createSBCardForSquadView(final Activity activity, SBCard sbCard, Integer chemistry, ViewGroup parent, SquadShieldType squadShieldType) {
        ViewGroup sbCardView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card, parent, false);

        if (sbCard != null) {
            TextView chem = sbCardView.findViewById(R.id.chemistry);
            initSBCardViews(activity, sbCard, sbCardView, true);

            // A null chemistry leaves the chemistry text as the layout defines it; only the colour
            // was set by initSBCardViews.
            if (chemistry != null) {
                chem.setText(String.valueOf(chemistry));
            }
        } else {
            ImageView cardImage = sbCardView.findViewById(R.id.card_color);
            cardImage.setBackgroundResource(squadShieldType.getShieldResId());
        }

        // Inflating against the parent gives layout params generated by that parent, so the bias
        // is applied only when the parent is a ConstraintLayout; 0.9 pushes the card toward the
        // bottom of its vertical constraints.
        if (sbCardView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sbCardView.getLayoutParams();
            layoutParams.verticalBias = 0.9f;
            sbCardView.setLayoutParams(layoutParams);
        }

        return sbCardView;
    }

    /**
     * Unlike most creators here, this returns the parent rather than the inflated card view.
     */
    public static ViewGroup createAndAddSBCardViewForBirthdayDraw(Activity activity, SBCard card, ViewGroup parent, int gradientResId) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_for_case, parent, false);

        ImageView gradient = view.findViewById(R.id.gradient);
        // The gradient behind the card is chosen by the caller, so each drawn card can have its
        // own backdrop.
        gradient.setImageResource(gradientResId);

        initSBCardViews(activity, card, view, false);

        parent.addView(view);
        return parent;
    }

    /**
     * Returns the inflated card view after adding it to the parent.
     */
    public static ViewGroup createAndAddSBCardView(Activity activity, CardService cardService, Card card, ViewGroup parent, boolean favorite, boolean isNew) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        initSBCardViews(activity, cardService, card, view, favorite, isNew);
        parent.addView(view);
        return view;
    }

    /**
     * Shows only the card art for a type, with no player data, as a placeholder in the parent.
     */
    public static void createEmptySBCardView(Activity activity, CardType cardType, ViewGroup parent) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        ImageView cardImage = view.findViewById(R.id.card_color);
        CardType.setSBCardImage(cardImage, cardType);
        parent.addView(view);
    }

    /**
     * Returns the parent, not the new card view.
     */
    public static ViewGroup createAndAddSBInventoryCardView(Activity activity, CardService cardService, InventoryCard inventoryCard, ViewGroup parent) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card_opened, parent, false);
        initSBInventoryCardViews(activity, cardService, inventoryCard, view);

        parent.addView(view);
        return parent;
    }

    /**
     * Uses the plain sb_card layout and does not add the view to the parent.
     */
    public static ViewGroup createSBCardView(Activity activity, SBCard sbCard, ViewGroup parent) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_card, parent, false);
        initSBCardViews(activity, sbCard, view, false);
        return view;
    }

    /**
     * Converts the card with default inventory values, fills it, then sets the favourite star and
     * the "new" marker. Both views are optional: when a layout lacks one, that step is skipped.
     */
    public static void initSBCardViews(Activity activity, CardService cardService, Card card, ViewGroup view, boolean favorite, boolean isNew) {
        SBCard sbCard = cardToSBCard(cardService, card);
        initSBCardViews(activity, sbCard, view, false);

        ImageView star = view.findViewById(R.id.star);
        if (star != null) {
            if (favorite) {
                star.setImageResource(R.drawable.star_circle);
            } else {
                // A resource id of 0 clears the star image.
                star.setImageResource(0);
            }
        }

        View newSignView = view.findViewById(R.id.newSign);
        if (newSignView != null) {
            newSignView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * The star comes from the inventory card's own favourite flag, not from the card service, and
     * this layout must contain a star view.
     */
    public static void initSBCardViewForMyCards(Activity activity, CardService cardService, InventoryCard inventoryCard, ViewGroup view) {
        initSBInventoryCardViews(activity, cardService, inventoryCard, view);

        ImageView star = view.findViewById(R.id.star);
        if (inventoryCard.favorite) {
            star.setImageResource(R.drawable.star_circle);
        } else {
            star.setImageResource(0);
        }
    }

    public static void initSBCardViews(Activity activity, CardService cardService, Card card, ViewGroup view) {
        initSBCardViews(activity, cardToSBCard(cardService, card), view, false);
    }

    /**
     * Passes the inventory id and any changed position, so the position label shows where the card
     * is placed rather than its natural position.
     */
    public static void initSBInventoryCardViews(Activity activity, CardService cardService, InventoryCard inventoryCard, ViewGroup view) {
        initSBCardViews(activity, cardToSBCard(cardService, inventoryCard.card, inventoryCard.inventoryId, false, inventoryCard.changedPosition), view, false);
    }

    /**
     * Fills a squad-builder card view from an SBCard, using the same face-photo rules as
     * initCardView but with SB colours and club handling. The chemistry view only gets a text
     * colour here; its value is set by callers such as createSBCardForSquadView. The view must
     * contain all the ids looked up below.
     */
    public static void initSBCardViews(Activity activity, SBCard sbCard, ViewGroup view, boolean isSquadValue) {
        TextView name = view.findViewById(R.id.name);
        TextView clubName = view.findViewById(R.id.club_text);
        ImageView club = view.findViewById(R.id.club);

        TextView position = view.findViewById(R.id.position);
        TextView chemistry = view.findViewById(R.id.chemistry);
        TextView rating = view.findViewById(R.id.rating);

        ImageView face = view.findViewById(R.id.face);
        ImageView face2 = view.findViewById(R.id.face2);

        ImageView nation = view.findViewById(R.id.nation);
        ImageView cardImageView = view.findViewById(R.id.card_color);

        ActivityUtils activityUtils = new ActivityUtils(activity);

        // With pictures turned off the name is blanked as well.
        if (activityUtils.getShowPics()) {
            name.setText(sbCard.getPlayerName());
        } else {
            name.setText("");
        }
        name.setSelected(true);
        String positionText = sbCard.getPosition();
        int colorForCardOverallAndPostion = getColorForCardOverallAndPostion(sbCard.getCardType());
        int colorForSbPosition = getColorForSBPosition(sbCard.getCardType());

        position.setText(activityUtils.getLocatedPosition(positionText));
        position.setTextColor(colorForSbPosition);

        int colorForCardName = getColorForCardName(sbCard.getCardType());
        chemistry.setTextColor(colorForCardName);
        rating.setText(String.valueOf(sbCard.getOverall()));
        rating.setTextColor(colorForCardOverallAndPostion);

        // Resets the server-photo tag for reused views, as in initCardView.
        face.setTag(0);
        boolean isPhotoSet = false;


        // The regular flag is taken from the card type here, while initCardView asks the card
        // itself.
        if (canHaveInActionPhoto(sbCard.getCardType().isRegular(), sbCard.getCardType())) {
            CardDao cardDao = getCardDao(activity);
            Integer cardId = cardDao.getPhotoCardId(sbCard.getCardId());

            Drawable photo = activityUtils.getPngPlayerInFormImageFromAsset(cardId, sbCard.getPlayerId(), sbCard.getCardType());
            // OTW cards fall back to their own id when the mapped photo id has no image.
            if (sbCard.getCardType() == CardType.OTW && photo==null) {
                photo = activityUtils.getPngPlayerInFormImageFromAsset(sbCard.getCardId(), sbCard.getPlayerId(), sbCard.getCardType());
            }
            if (photo != null) {
                face2.setImageDrawable(photo);
                face.setImageDrawable(null);
                isPhotoSet = true;
            }
        }

        if (!isPhotoSet) {
            Drawable faceImage = activityUtils.getPngPlayerImageFromAsset(sbCard.getCardId(), sbCard.getPlayerId(), sbCard.getCardType());
            face2.setImageDrawable(null);
            face.setImageDrawable(faceImage);

            // Same conditions as initCardView before starting a storage download.
            if (sbCard.isInActionPhotoOnServer() && activityUtils.getShowPics() && !activity.isDestroyed() && !activity.isFinishing()) {
                glideFromServer(activity, sbCard.getCardId(), face, face2);
            }
        }

        clubName.setTextColor(colorForCardOverallAndPostion);

        // League-logo types show no club text. For club badges, the club code is shown as text
        // only when no badge image exists, so a card with a missing badge still names its club.
        if (sbCard.getCardType().shouldShowLeagueInsteadOfClub()) {
            club.setImageDrawable(activityUtils.getPngLeague(sbCard.getLeagueId()));
            clubName.setText("");
        } else {
            Drawable pngBadge = activityUtils.getPngBadge(sbCard.getClubId());
            if (pngBadge != null) {
                club.setImageDrawable(pngBadge);
                clubName.setText("");
            } else {
                club.setImageDrawable(null);
                clubName.setText(sbCard.getClubCode());
            }
        }

        nation.setImageDrawable(activityUtils.getPngFlagNationId(sbCard.getNationId()));

        name.setTextColor(colorForCardName);

        // The card art is set last, after all the text and images on the card.
        CardType.setSBCardImage(cardImageView, sbCard.getCardType());
    }

    /**
     * Loads "players/<cardId>.png" from Firebase Storage into face2 through Glide; for card 1234
     * the path is "players/1234.png". The face tag is set to the card id first, so the listener
     * can tell whether the view was rebound to another card before the image arrived.
     */
    private static void glideFromServer(Activity activity, final int cardId, final ImageView face, ImageView face2) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference ref = storage.getReference().child("players/" + cardId + ".png");
        face.setTag(cardId);

        GlideApp.with(activity)
                .load(ref)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally, so the plain
                        // face set earlier stays in face.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only show the server photo if the face view still belongs to the same card
                        if (face.getTag() != null && face.getTag() instanceof Integer && ((Integer) face.getTag()) == cardId) {
                            // The plain face is cleared so only the server photo in face2 shows;
                            // returning false then lets Glide put the image into face2.
                            face.setImageDrawable(null);
                            return false;
                        } else {
                            // Returning true tells Glide the resource was handled, so it is not
                            // put into a view now bound to another card.
                            return true;
                        }
                    }
                })
                .into(face2);
    }

    /**
     * The activity must be a MainActivity; the DAO comes from its app manager.
     */
    public static CardDao getCardDao(Activity activity) {
        MainActivity mainActivity = (MainActivity) activity;
        return mainActivity.getAppManager().getCardDao();
    }

    /**
     * True only for non-regular cards whose type is none of the four listed. For example, a
     * regular card gives false, and so does a non-regular LEGEND card.
     */
    private static boolean canHaveInActionPhoto(boolean isRegular, CardType cardType) {
        return !isRegular
                && cardType != CardType.RARE_CHAMP
                && cardType != CardType.NONRARE_CHAMP
                && cardType != CardType.LEGEND
                && cardType != CardType.CONCEPT_ICON;
    }


    /**
     * Uses the big-card background for the club and returns the new view after adding it.
     */
    public static ViewGroup createAndAddClubView(Activity activity, ViewGroup parent, Club club) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pack_opener_badge, parent, false);
        initClubView(activity, view, club);
        parent.addView(view);
        return view;
    }

    /**
     * Same as initClubView but with the smaller SB card background; the badge, name and style are
     * filled by the shared helper.
     */
    public static void initSBCardClubView(Activity activity, ViewGroup view, Club club) {
        ImageView cardImage = view.findViewById(R.id.card_color);
        cardImage.setImageResource(club.getSBCardResourceId());
        initClubViewInner(activity, view, club);
    }

    public static void initClubView(Activity activity, ViewGroup view, Club club) {
        ImageView cardImage = view.findViewById(R.id.card_color);
        cardImage.setImageResource(club.getBigCardResourceId());
        initClubViewInner(activity, view, club);
    }

    /**
     * The club badge takes the face slot, the short name takes the name slot, and a fixed club
     * style image is set; the view must contain the face, name and style ids.
     */
    private static void initClubViewInner(Activity activity, ViewGroup view, Club club) {
        ActivityUtils activityUtils = new ActivityUtils(activity);

        ImageView face = view.findViewById(R.id.face);
        TextView name = view.findViewById(R.id.name);
        name.setSelected(true);

        Drawable faceImage = activityUtils.getPngBadge(club.id);
        face.setImageDrawable(faceImage);
        name.setText(club.shortName);
        ImageView style = view.findViewById(R.id.style);
        style.setImageResource(R.drawable.club_style);
    }

    /**
     * The newSign view must exist in this layout; it is shown only for newly obtained cards.
     */
    public static ViewGroup createAndAddSBPosView(Activity activity, ViewGroup parent, PositionChangeCard positionChangeCard, boolean isNew) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_pos_card_opened, parent, false);

        initPosView(activity, positionChangeCard, view);

        View newSignView = view.findViewById(R.id.newSign);
        newSignView.setVisibility(isNew ? View.VISIBLE : View.GONE);

        parent.addView(view);
        return view;
    }

    /**
     * Adds an unfilled player-pick cell; the caller fills it through the returned view.
     */
    public static ViewGroup createAndAddSBPlayerPickView(Activity activity, ViewGroup parent) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.cell_pack_player_pick, parent, false);
        parent.addView(view);
        return view;
    }

    /**
     * Same pattern as the position card: fill the club, show or hide the "new" marker, add and
     * return the view.
     */
    public static ViewGroup createAndAddSBClubView(Activity activity, ViewGroup parent, Club club, boolean isNew) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.sb_badge_opened, parent, false);

        initSBCardClubView(activity, view, club);

        View newSignView = view.findViewById(R.id.newSign);
        newSignView.setVisibility(isNew ? View.VISIBLE : View.GONE);

        parent.addView(view);
        return view;
    }

    /**
     * Returns the new position card view after adding it to the parent.
     */
    public static ViewGroup createAndAddPosView(Activity activity, ViewGroup parent, PositionChangeCard positionChangeCard) {
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.pos_card, parent, false);
        initPosView(activity, positionChangeCard, view);
        parent.addView(view);
        return view;
    }

    /**
     * The label joins both localized positions with " >> ", so a change from positionFrom to
     * positionTo reads as "<from> >> <to>".
     */
    public static void initPosView(Activity activity, PositionChangeCard positionChangeCard, ViewGroup view) {
        TextView name = view.findViewById(R.id.name);
        ActivityUtils activityUtils = new ActivityUtils(activity);
        name.setText(activityUtils.getLocatedPosition(positionChangeCard.positionFrom) + " >> " + activityUtils.getLocatedPosition(positionChangeCard.positionTo));
    }

    /**
     * Clears every text and image on an existing SB card view, then sets only the card art for the
     * given type. The art image is cleared first so nothing from the previous card shows if
     * setSBCardImage sets no image for the type.
     */
    public static void showEmptySBCard(CardType cardType, ViewGroup view) {
        TextView name = view.findViewById(R.id.name);

        TextView position = view.findViewById(R.id.position);
        TextView clubName = view.findViewById(R.id.club_text);
        TextView chem = view.findViewById(R.id.chemistry);

        ImageView clubImage = view.findViewById(R.id.club);
        TextView rating = view.findViewById(R.id.rating);
        ImageView face = view.findViewById(R.id.face);
        ImageView face2 = view.findViewById(R.id.face2);
        ImageView nation = view.findViewById(R.id.nation);
        ImageView cardImage = view.findViewById(R.id.card_color);

        name.setText("");
        position.setText("");
        clubName.setText("");
        rating.setText("");
        chem.setText("");
        face.setImageDrawable(null);
        face2.setImageDrawable(null);
        nation.setImageDrawable(null);
        cardImage.setImageDrawable(null);
        clubImage.setImageDrawable(null);
        CardType.setSBCardImage(cardImage, cardType);
    }

    /**
     * Shows the pack image with its name hidden and returns the parent, not the new view.
     */
    public static View createAndAddPackView(Activity mainActivity, Pack pack, ViewGroup parent) {
        ViewGroup view = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.pack_layout, parent, false);
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);
        Drawable packImage = activityUtils.getPackFromAsset(pack.fileName);
        ImageView imageView = view.findViewById(R.id.pack);
        imageView.setImageDrawable(packImage);
        TextView packName = view.findViewById(R.id.pack_name);
        packName.setVisibility(View.GONE);
        parent.addView(view);
        return parent;
    }

    /**
     * Same as createAndAddPackView but the pack name is shown; returns the parent.
     */
    public static View createAndAddPackViewWithDescription(Activity mainActivity, Pack pack, ViewGroup parent) {
        ViewGroup view = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.pack_layout, parent, false);
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);
        Drawable packImage = activityUtils.getPackFromAsset(pack.fileName);
        ImageView imageView = view.findViewById(R.id.pack);
        imageView.setImageDrawable(packImage);
        TextView packName = view.findViewById(R.id.pack_name);
        packName.setText(pack.name);
        parent.addView(view);
        return parent;
    }

    /**
     * When showCoinsValue is false, the value text is hidden rather than emptied, so it takes no
     * space. Returns the parent.
     */
    public static View createAndAddCoinsView(Activity mainActivity, int coinsValue, ViewGroup parent, boolean showCoinsValue) {
        ViewGroup view = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.reward_coins_layout, parent, false);
        TextView textView = view.findViewById(R.id.coins_value);
        if (showCoinsValue) {
            textView.setText(ActivityUtils.formatCurrency(coinsValue));
        } else {
            textView.setVisibility(View.GONE);
        }
        parent.addView(view);
        return parent;
    }

    public static ViewGroup createAndAddXPView(Activity mainActivity, int xp, ViewGroup parent) {
        ViewGroup view = (ViewGroup) mainActivity.getLayoutInflater().inflate(R.layout.xp_layout, parent, false);
        TextView textView = view.findViewById(R.id.xp_value);
        // Wraps the amount in brackets, so 150 becomes "(150 XP)". Returns the parent.
        textView.setText("(" + xp + " XP)");
        parent.addView(view);
        return parent;
    }

    /**
     * Passes no-op callbacks for change, action and dismiss, for callers that need no
     * notification.
     */
    public static void showInventoryCardInView(final MainActivity activity, final Fragment fragment, final int cardId) {
        showInventoryCardInView(activity, fragment, cardId, () -> {
        }, () -> {
        }, () -> {
        });
    }

    /**
     * Loads the inventory card by id, enables the price check, market removal, sale, quick sell
     * and favourite actions, and shows the dialog with the fragment. onChange and onAction go to
     * the presenter's constructor and onDismiss is set separately before the dialog is shown.
     */
    public static void showInventoryCardInView(final MainActivity activity, final Fragment fragment, final int cardId, final Runnable onChange, final Runnable onAction, Runnable onDismiss) {
        InventoryCard inventoryCard = activity.getAppManager().getCardService().getInventoryCard(cardId);
        CircleCardLayoutPresenter circleCardLayoutPresenter = new CircleCardLayoutPresenter(activity, inventoryCard, onChange, onAction);
        circleCardLayoutPresenter.setCheckPriceEnable(true);
        circleCardLayoutPresenter.setRemoveFromMarketEnable(true);
        circleCardLayoutPresenter.setPutOnSaleEnable(true);
        circleCardLayoutPresenter.setQuickSellEnable(true);
        circleCardLayoutPresenter.setFavoriteEnabled(true);
        circleCardLayoutPresenter.setDismissRunnable(onDismiss);
        MyCircleDialogFragment.showDialog(circleCardLayoutPresenter, fragment);

    }

}
