/*
 * Shows one inventory card with up to two position-change options for its current position, each
 * in a box that is dimmed when no matching item id comes back. The presenter given to newInstance
 * supplies the card and the item ids and applies the update. initFragment binds the card views and
 * then calls showModifiers, which builds the option boxes from ChangePositionCardDao.getModifiers.
 * changeCardPosition fades the position label out, swaps its text and fades it back in, and has
 * the presenter apply the change. When the fade ends it rebuilds the boxes for the new position
 * without hint toasts.
 */
package com.solvenix.dogefut22.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PositionChangeFragment extends FiveDragonsFragment {

    /**
     * Milliseconds for each half of the label fade, so a full out-and-in swap lasts 1200 ms.
     */
    private static final int FADE_IN_OUT_DURATION = 600;
    /**
     * Set only by newInstance; a fragment built any other way has it null, and initFragment fails
     * on the first call.
     */
    private PositionChangeInterface activityInterface;
    private InventoryCard inventoryCard;
    private TextView positionView;

    private ImageView secondCardImageView;
    private TextView secondCardTextView;
    private ImageView firstCardImageView;
    private TextView firstCardTextView;
    private View firstCardBox;
    private View secondCardBox;

    /**
     * The presenter is stored straight on the instance instead of in arguments, so only this
     * object holds it.
     */
    public static PositionChangeFragment newInstance(PositionChangeInterface activityInterface) {
        PositionChangeFragment f = new PositionChangeFragment();
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_position_change, parent, false);
    }

    @Override
    protected void initFragment() {
        inventoryCard = activityInterface.getInventoryCard();

        ViewGroup cardBox = (ViewGroup) mainView.findViewById(R.id.career_card);
        positionView = (TextView) cardBox.findViewById(R.id.position);
        CardUtils.initSBInventoryCardViews(activity, ((MainActivity) activity).getAppManager().getCardService(), inventoryCard, cardBox);
        // Cleared after initSBInventoryCardViews has run, so the binder's club text does not
        // remain on this screen.
        TextView clubText = (TextView) cardBox.findViewById(R.id.club_text);
        clubText.setText("");

        firstCardBox = mainView.findViewById(R.id.first_card_box);
        secondCardBox = mainView.findViewById(R.id.second_card_box);
        firstCardTextView = (TextView) firstCardBox.findViewById(R.id.name);
        secondCardTextView = (TextView) secondCardBox.findViewById(R.id.name);
        firstCardImageView = (ImageView) firstCardBox.findViewById(R.id.pos_car_image);
        secondCardImageView = (ImageView) secondCardBox.findViewById(R.id.pos_car_image);

        // The first display passes true, so the player gets a hint toast about the options.
        showModifiers(true);
    }

    /**
     * With no modifiers both boxes are hidden, with one only the first box shows, and with two or
     * more both show; any entries past index 1 are ignored. Example: modifiers [a, b], a null id
     * for a and id 7 for b give a first box at alpha 0.5 and a second at 1, hasModifier becomes
     * true, and the click hint toast appears.
     */
    public void showModifiers(boolean showToasts) {
        String changedPosition = inventoryCard.getChangedPosition();
        List<String> positionModifiers = ChangePositionCardDao.getModifiers(changedPosition);

        // The second box is set here as well as below because the else branch that also sets it is
        // skipped when the list is empty.
        if (positionModifiers.size() < 2) {
            secondCardBox.setVisibility(View.GONE);
        } else {
            secondCardBox.setVisibility(View.VISIBLE);
        }

        if (positionModifiers.isEmpty()) {
            firstCardBox.setVisibility(View.GONE);
        } else {
            firstCardBox.setVisibility(View.VISIBLE);

            ActivityUtils activityUtils = new ActivityUtils(activity);
            // The label reads "current >> target", with both position codes passed through
            // getLocatedPosition.
            firstCardTextView.setText(activityUtils.getLocatedPosition(inventoryCard.getChangedPosition()) + " >> " + activityUtils.getLocatedPosition(positionModifiers.get(0)));
            Integer id = activityInterface.getIdForChangePosItem(changedPosition, positionModifiers.get(0));

            // Ends true when at least one shown option has a non-null item id; this picks which
            // hint toast to show.
            boolean hasModifier = false;
            if (id == null) {
                // A null id means no usable item. The box is dimmed but stays clickable, and its
                // listener then shows a toast.
                firstCardImageView.setAlpha(0.5f);
            } else {
                hasModifier = true;
                firstCardImageView.setAlpha(1f);
            }

            setModifyPositionOnClick(firstCardBox, positionView, positionModifiers.get(0), id);

            if (positionModifiers.size() < 2) {
                secondCardBox.setVisibility(View.GONE);
            } else {
                secondCardBox.setVisibility(View.VISIBLE);
                Integer id2 = activityInterface.getIdForChangePosItem(changedPosition, positionModifiers.get(1));

                if (id2 == null) {
                    secondCardImageView.setAlpha(0.5f);
                } else {
                    hasModifier = true;
                    secondCardImageView.setAlpha(1f);
                }
                setModifyPositionOnClick(secondCardBox, positionView, positionModifiers.get(1), id2);

                secondCardTextView.setText(activityUtils.getLocatedPosition(inventoryCard.getChangedPosition()) + " >> " + activityUtils.getLocatedPosition(positionModifiers.get(1)));
            }

            // changeCardPosition refreshes with false, so a toast is not shown again on top of the
            // change-confirmed toast.
            if (showToasts) {
                if (!hasModifier) {
                    ToastDialog.makeText(activity, R.string.dont_have_position_card, Toast.LENGTH_SHORT).show();
                } else {
                    ToastDialog.makeText(activity, R.string.click_on_position_card, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Each call replaces the box's earlier listener. Because showModifiers installs new listeners,
     * the per-listener clicked flag starts false again after every refresh. A null id shows the
     * card_pos_not_have_card toast; a non-null id sets the flag on the first click.
     */
    private void setModifyPositionOnClick(View itemBox, TextView positionView, String newPosition, Integer idForChangePosItem) {
        itemBox.setOnClickListener(new View.OnClickListener() {
            boolean clicked = false;

            @Override
            public void onClick(View v) {
                if (idForChangePosItem == null) {
                    ToastDialog.makeText(activity, R.string.card_pos_not_have_card, Toast.LENGTH_SHORT).show();
                } else {
                    if (!clicked) {
                        clicked = true;
                    }
                }
            }
        });
    }

    /**
     * The animation starts before the presenter call and runs on its own, so the position is
     * stored right away rather than when the fade ends. When the fade ends, showModifiers rereads
     * getChangedPosition from the same InventoryCard object the presenter updated, so the boxes
     * show the new position's options.
     */
    public void changeCardPosition(TextView positionView, String newPosition, Integer idForChangePosItem) {
        final AnimatorSet animatorSet = createFadeOutInAnimator(positionView, new ActivityUtils(activity).getLocatedPosition(newPosition));
        animatorSet.start();
        activityInterface.changePosition(newPosition, idForChangePosItem);

        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ToastDialog.makeText(activity, R.string.card_pos_has_been_changed, Toast.LENGTH_SHORT).show();
                showModifiers(false);
            }
        });
    }

    /**
     * The text is swapped in the first animator's end callback, when alpha is 0, so the old and
     * new labels are never visible together. playSequentially makes the fade-in start only after
     * that.
     */
    private AnimatorSet createFadeOutInAnimator(TextView positionView, String newPosition) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(positionView, "alpha", 1f, 0f);
        objectAnimator1.setDuration(FADE_IN_OUT_DURATION);
        objectAnimator1.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                positionView.setText(newPosition);
            }
        });

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(positionView, "alpha", 0f, 1f);
        objectAnimator2.setDuration(FADE_IN_OUT_DURATION);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(objectAnimator1, objectAnimator2);
        return set;
    }

    /**
     * Implemented by PositionChangePresenter, which is the fragment's only link to card data.
     */
    public interface PositionChangeInterface {

        InventoryCard getInventoryCard();

        /**
         * Returns the id of an owned item for moving from changedPosition to s, or null when there
         * is none.
         */
        Integer getIdForChangePosItem(String changedPosition, String s);

        /**
         * Must also update the in-memory card, because the refresh after the animation reads
         * getChangedPosition from it.
         */
        void changePosition(String newPosition, Integer idForChangePosItem);
    }
}
