/*
 * Shows the special-thanks screen by inflating a fixed layout. newInstance stores the supplied
 * interface, through which a presenter can provide a card list and the card service.
 */
package com.solvenix.dogefut22.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public class SpecialThanksFragment extends FiveDragonsFragment {

    private LatestCardsFragmentInterface activityInterface;


    /**
     * The interface is assigned straight to the field after construction, not passed through
     * fragment arguments.
     */
    public static SpecialThanksFragment newInstance(LatestCardsFragmentInterface activityInterface) {
        SpecialThanksFragment f = new SpecialThanksFragment();
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    protected void initFragment() {

    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached; the container only supplies
        // layout parameters.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.special_thanks_layout, container, false);
        return v;
    }

    public interface LatestCardsFragmentInterface {
        List<Card> getSpecialThanksCards();
        CardService getCardService();
    }


}
