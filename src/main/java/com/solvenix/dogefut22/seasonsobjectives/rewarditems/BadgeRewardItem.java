/*
 * Describes a club badge reward known only by its club id. Rendering, inserting and describing
 * each look the club up again through the app manager's club DAO, while the bitmap is loaded
 * straight from assets by id.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class BadgeRewardItem implements RewardItem {
    private int clubId;

    public BadgeRewardItem(int clubId) {
        this.clubId = clubId;
    }

    @Override
    public void fillReward(MainActivity mainActivity, ViewGroup viewGroup, boolean withDescription) {
        // A missing club stops rendering with a RuntimeException naming the id, instead of drawing
        // an empty slot.
        Club club = mainActivity.getAppManager().getClubDao().findById(clubId);
        if (club == null) {
            throw new RuntimeException("Club not found, clubId: "+clubId);
        } else {
            CardUtils.createAndAddSBClubView(mainActivity, viewGroup, club, false);
        }
    }

    @Override
    public Object insertReward(MainActivity mainActivity) {
        // Looks the club up again and returns whatever the card service gives back for adding that
        // club object to the inventory.
        Club club = mainActivity.getAppManager().getClubDao().findById(clubId);
        return mainActivity.getAppManager().getCardService().addToInventoryItemInner(club);
    }

    @Override
    public void showInfo(MainActivity mainActivity) {
        ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.badge_has_been_added),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getDescription(MainActivity mainActivity) {
        // Builds the label from the club's short name, so a short name of ABC gives "ABC Badge".
        return mainActivity.getAppManager().getClubDao().findById(clubId).shortName+ " Badge";
    }

    @Override
    public Bitmap getBitmap(MainActivity mainActivity) {
        // Needs no database lookup; the badge image is chosen by club id alone.
        return new ActivityUtils(mainActivity).getPngBadgeBitmapFromAsset(clubId);
    }
}
