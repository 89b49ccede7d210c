/*
 * Shows the help screen of the memory game as two example card pairs, each placed in the two card
 * containers of its own section of the layout. Cards are fetched by fixed ids and turned into
 * views through the FragmentInterface, which MemoryHelpPresenter implements.
 */
package com.solvenix.dogefut22.memory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.gamemodel.Card;

public class MemoryHelpFragment extends FiveDragonsFragment {
    private MemoryHelpFragment.FragmentInterface fragmentInterface;

    public static MemoryHelpFragment newInstance(MemoryHelpFragment.FragmentInterface fragmentInterface) {
        MemoryHelpFragment fragment = new MemoryHelpFragment();
        fragment.fragmentInterface = fragmentInterface;
        return fragment;
    }


    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_memory_help, container, false);
    }

    @Override
    protected void initFragment() {
        // Each example section holds its own card_container and card_container2, so those ids are
        // looked up inside each section rather than on the whole view.
        ViewGroup firstLink = mainView.findViewById(R.id.first_link);
        ViewGroup secondLink = mainView.findViewById(R.id.second_link);

        fragmentInterface.addCardView(fragmentInterface.getCard(500126),
                firstLink.findViewById(R.id.card_container));
        fragmentInterface.addCardView(fragmentInterface.getCard(500277),
                firstLink.findViewById(R.id.card_container2));

        fragmentInterface.addCardView(fragmentInterface.getCard(500448),
                secondLink.findViewById(R.id.card_container));
        fragmentInterface.addCardView(fragmentInterface.getCard(500463),
                secondLink.findViewById(R.id.card_container2));
    }

    interface FragmentInterface {
        View addCardView(Card card, ViewGroup container);

        Card getCard(int id);
    }
}
