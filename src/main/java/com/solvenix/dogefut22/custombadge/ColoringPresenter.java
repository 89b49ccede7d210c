/*
 * Supplies the coloring fragment with the BadgeShape it was given, a fixed palette of hex color
 * strings and a list of badge icons. It creates that fragment with itself as the data interface.
 */
package com.solvenix.dogefut22.custombadge;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.badgeCreator.BadgeShape;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;
import java.util.List;

public class ColoringPresenter implements StackablePresenter, ColoringFragment.FragmentInterface {
    private MainActivity mainActivity;
    BadgeShape badgeShape;

    public ColoringPresenter(MainActivity mainActivity, BadgeShape badgeShape) {
        this.mainActivity = mainActivity;
        this.badgeShape = badgeShape;
    }

    @Override
    public Fragment createFragment() {
        return ColoringFragment.newInstance(this);
    }

    @Override
    public BadgeShape getBadgeShape() {
        return this.badgeShape;
    }

    @Override
    public List<String> getColors() {
        // A new list is built on each call; its order sets the grid order, so grid position n is
        // list index n.
        List<String> list = new ArrayList<>();

        list.add("#ffffff");
        list.add("#e3d60b");
        list.add("#33ff1f");
        list.add("#28f7e4");
        list.add("#000367");
        list.add("#690cda");
        list.add("#8000ff");


        list.add("#80ff00");
        list.add("#ff8000");
        list.add("#ffff80");

        list.add("#80ffff");
        list.add("#ff80ff");

        return list;
    }

    @Override
    public List<BadgeIcon> getBadgeIcons() {
        // Both icons have empty image lists. The icon grid shows two cells with both layers
        // cleared, and picking either one hides every icon color button.
        List<BadgeIcon> badgeIcons = new ArrayList<>();
        badgeIcons.add(new BadgeIcon());
        badgeIcons.add(new BadgeIcon());
        return badgeIcons;
    }
}
