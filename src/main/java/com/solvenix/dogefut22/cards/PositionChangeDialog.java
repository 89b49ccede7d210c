/*
 * Runs a custom dialog view in which the user changes an inventory card's position by spending an
 * owned position-change item. showModifiers lists up to two target positions, filling the two card
 * boxes and using the cancel and ok buttons as the two choices. Choosing a target that has an item
 * id switches the same view into a confirmation state and rewires both buttons. Confirming stores
 * the new position, removes the item, hides the dialog and animates the card's position label. The
 * clicked flag keeps the view from entering the confirmation state twice until confirm or cancel
 * resets it.
 */
package com.solvenix.dogefut22.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class PositionChangeDialog {
    private MainActivity mainActivity;
    private InventoryCard inventoryCard;
    private AppManager appManager;
    private View firstCardBox;
    private View secondCardBox;
    private TextView firstCardTextView;
    private ImageView firstCardImageView;
    private TextView secondCardTextView;
    private ImageView secondCardImageView;
    private MyCircleDialogFragment myCircleDialogFragment;

    private ViewGroup mainView;
    private TextView confirmationText;
    private TextView infoText;
    private ViewGroup cardsContainer;
    private Button okButton;

    private Button cancelButton;

    /**
     * Length of each half of the label swap, so one full fade-out and fade-in takes 1200 ms.
     */
    private static final long FADE_IN_OUT_DURATION = 600;

    /**
     * Set on the first valid choice and cleared only by confirm or cancel.
     */
    private boolean clicked = false;


    public PositionChangeDialog(MyCircleDialogFragment myCircleDialogFragment, ViewGroup mainView, MainActivity mainActivity, InventoryCard inventoryCard) {
        this.mainActivity = mainActivity;
        this.inventoryCard = inventoryCard;
        this.appManager = mainActivity.getAppManager();
        this.mainView = mainView;
        this.myCircleDialogFragment = myCircleDialogFragment;

        firstCardBox = mainView.findViewById(R.id.pos_change_card1);
        secondCardBox = mainView.findViewById(R.id.pos_change_card2);
        // Both boxes use the same child ids, so each child is looked up inside its own box rather
        // than in mainView.
        firstCardTextView = firstCardBox.findViewById(R.id.name);
        secondCardTextView = secondCardBox.findViewById(R.id.name);
        firstCardImageView = firstCardBox.findViewById(R.id.pos_car_image);
        secondCardImageView = secondCardBox.findViewById(R.id.pos_car_image);
        confirmationText = mainView.findViewById(R.id.confirmation_text);
        infoText = mainView.findViewById(R.id.info_text);
        cardsContainer = mainView.findViewById(R.id.cards_continer);
        cancelButton = mainView.findViewById(R.id.cancel_button);
        okButton = mainView.findViewById(R.id.ok_button);
    }

    public void showModifiers() {
        // The targets come from the card's current changed position. The first target labels the
        // cancel button and the second labels the ok button.
        String currentCardPos = inventoryCard.getChangedPosition();
        List<String> posItems = ChangePositionCardDao.getModifiers(currentCardPos);

        ActivityUtils activityUtils = new ActivityUtils(mainActivity);

        cancelButton.setText(activityUtils.getLocatedPosition(posItems.get(0).toUpperCase()));

        // With fewer than two targets, the second box and the ok button are hidden.
        if (posItems.size() < 2) {
            secondCardBox.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        } else {
            secondCardBox.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(activityUtils.getLocatedPosition(posItems.get(1).toUpperCase()));
        }

        if (posItems.isEmpty()) {
            firstCardBox.setVisibility(View.GONE);
        } else {
            firstCardBox.setVisibility(View.VISIBLE);
            firstCardTextView.setText(activityUtils.getLocatedPosition(inventoryCard.getChangedPosition()) + " >> " + activityUtils.getLocatedPosition(posItems.get(0)));
            Integer firstCardPosItemId = getIdForChangePosItem(currentCardPos, posItems.get(0));
            // An image at half opacity marks a target for which no change item is owned. Full
            // opacity means an item id was found.
            firstCardImageView.setAlpha(firstCardPosItemId != null ? 1f : 0.5f);
            setModifyPositionOnClick(cancelButton, posItems.get(0), firstCardPosItemId);

            if (posItems.size() < 2) {
                secondCardBox.setVisibility(View.GONE);
            } else {
                secondCardBox.setVisibility(View.VISIBLE);
                Integer secondCardPosItemId = getIdForChangePosItem(currentCardPos, posItems.get(1));
                secondCardImageView.setAlpha(secondCardPosItemId != null ? 1f : 0.5f);
                setModifyPositionOnClick(okButton, posItems.get(1), secondCardPosItemId);
                secondCardTextView.setText(activityUtils.getLocatedPosition(inventoryCard.getChangedPosition()) + " >> " + activityUtils.getLocatedPosition(posItems.get(1)));
            }
        }
    }

    private void setModifyPositionOnClick(Button button, String pos, Integer posCardId) {
        button.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // A null item id shows a toast and changes nothing, so
                                          // the user can still pick the other target.
                                          if (posCardId == null) {
                                              myCircleDialogFragment.showToast(mainActivity.getString(R.string.card_pos_not_have_card));
                                          } else {
                                              if (clicked == false) {
                                                  clicked = true;
                                                  // The choice buttons are relabeled as OK and Cancel,
                                                  // turning the same two buttons into the confirmation
                                                  // controls.
                                                  okButton.setText(R.string.ok);
                                                  cancelButton.setText(R.string.cancel);

                                                  ActivityUtils activityUtils = new ActivityUtils(mainActivity);

                                                  confirmationText.setText(mainActivity.getString(R.string.change_position_confirmation, activityUtils.getLocatedPosition(pos)));
                                                  confirmationText.setVisibility(View.VISIBLE);
                                                  infoText.setVisibility(View.INVISIBLE);
                                                  cardsContainer.setVisibility(View.INVISIBLE);
                                                  okButton.setVisibility(View.VISIBLE);

                                                  // Both buttons get new listeners, whichever one was
                                                  // clicked. The ok lambda captures this option's
                                                  // position and item id, so OK confirms the target
                                                  // that was picked.
                                                  ButtonHelper.addScaleOnPress(okButton).setOnClickListener(view -> onConfirmationClick(pos, posCardId));
                                                  ButtonHelper.addScaleOnPress(cancelButton).setOnClickListener(view -> onConfirmationCancelClick());
                                              }
                                          }

                                      }
                                  }
        );
    }

    public void changePosition(String changedPos, Integer posItemId) {
        // The new position is stored through the card service first, then mirrored on the
        // in-memory card. After that the change item is deleted by its id.
        appManager.getCardService().updateChangedPosition(inventoryCard, changedPos);
        inventoryCard.changedPosition = changedPos;
        appManager.getCardService().removeInventoryItem(posItemId);
    }

    public Integer getIdForChangePosItem(String cardPos, String changePos) {
        // Returns null when the user owns no item for moving from cardPos to changePos.
        // showModifiers relies on this for the dimmed images and the toast.
        return appManager.getCardService().getIdForChangePosItem(cardPos, changePos);
    }

    public void onConfirmationClick(String changePos, Integer posCardId) {
        // The change is stored before the dialog hides, and clicked is reset so the next
        // showModifiers call starts from the choice state.
        changePosition(changePos, posCardId);
        myCircleDialogFragment.hideCustomDialog();
        clicked = false;
        TextView positionView = myCircleDialogFragment.getCardPositionView();

        ActivityUtils activityUtils = new ActivityUtils(mainActivity);

        createFadeOutInAnimator(positionView, activityUtils.getLocatedPosition(changePos)).start();
        myCircleDialogFragment.onPositionChange();

    }

    public void onConfirmationCancelClick() {
        // Hides the dialog without storing anything and clears clicked.
        myCircleDialogFragment.hideCustomDialog();
        clicked = false;
    }


    /**
     * The label text is swapped in the fade-out's end listener, while the view is fully
     * transparent. playSequentially then runs the fade-in only after that.
     */
    private AnimatorSet createFadeOutInAnimator(TextView positionView, String changePos){
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(positionView, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(FADE_IN_OUT_DURATION);
        fadeOutAnimator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                positionView.setText(changePos);
            }
        });
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(positionView, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(FADE_IN_OUT_DURATION);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
        return animatorSet;
    }
}
