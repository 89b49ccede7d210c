/*
 * Shows the user's saved custom kits in a grid and lets them create, edit, set as primary or
 * delete a kit. The kit list, the primary kit id and navigation to the creator come through
 * MyKitsListFragmentInterface, which the presenter supplies when it builds the fragment. Tapping a
 * grid item opens MyCircleKitDialogFragment with a callback object bound to that kit, and the
 * dialog's actions run back through that object. The latest shown dialog is kept in a field so
 * those callbacks can show toasts on it and dismiss it.
 */
package com.solvenix.dogefut22.kitcreator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.ButtonHelper;

import java.util.List;

public class MyKitsListFragment extends FiveDragonsFragment {

    private MyKitsListFragmentInterface activityInterface;
    /**
     * Replaced each time an item is tapped, so the callbacks always act on the most recently shown
     * dialog.
     */
    private MyCircleKitDialogFragment myCircleKitDialogFragment;

    private GridView gridView;
    private TextView noKitsText;

    /**
     * The interface is kept in a plain field rather than in the fragment arguments, so it must be
     * passed here before the fragment is attached.
     */
    public static MyKitsListFragment newInstance(MyKitsListFragmentInterface activityInterface) {
        MyKitsListFragment instance = new MyKitsListFragment();
        instance.activityInterface = activityInterface;
        return instance;
    }

    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.my_kits_layout, container, false);
    }

    /**
     * Wires the create button, looks up the grid and the empty-state text, then fills the grid
     * once.
     */
    protected void initFragment() {
        View createKitView = mainView.findViewById(R.id.create_kit);
        ButtonHelper.addScaleOnPress(createKitView);

        createKitView.setOnClickListener(v -> activityInterface.goToKitCreator());

        gridView = (GridView) mainView.findViewById(R.id.gridview);
        noKitsText = (TextView) mainView.findViewById(R.id.no_cards_text);

        refreshGrid();
    }

    /**
     * With at least one kit it hides the empty text and installs an adapter and click handler;
     * with zero kits it only shows the empty text and leaves the grid without an adapter.
     */
    private void refreshGrid() {
        List<CustomKit> customKits = activityInterface.getKitsList();
        if (customKits.size() > 0) {
            noKitsText.setVisibility(View.GONE);
            MyKitAdapter myKitAdapter = new MyKitAdapter(customKits, activity, inflater, gridView);

            gridView.setAdapter(myKitAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The tapped position indexes the same list the adapter was built from.
                    CustomKit customKit = customKits.get(position);
                    MyCircleKitDialogFragment.MyCircleKitDialogInterface dialogInterface = new MyCircleKitDialogFragment.MyCircleKitDialogInterface() {

                        @Override
                        public CustomKit getCustomKit() {
                            return customKit;
                        }

                        @Override
                        public void setKitPrimary() {
                            // Compares against the stored primary id: if the tapped kit is already
                            // primary, only an info toast is shown; otherwise the state service
                            // records the new id.
                            if (customKit.id == activityInterface.getMainKitId()) {
                                myCircleKitDialogFragment.showToast(activity.getString(R.string.kit_already_set_info));
                            } else {
                                myCircleKitDialogFragment.showToast(activity.getString(R.string.change_kit_info));
                                ((MainActivity) activity).getStateService().setKit(customKit.id);
                            }
                        }

                        @Override
                        public void goToCustomKitFragment() {
                            ((MainActivity) activity).gotoPresenter(new CustomKitPresenter(((MainActivity) activity), customKit));
                            myCircleKitDialogFragment.dismiss();
                        }

                        @Override
                        public void deleteKit() {
                            // Deletes the stored row first, then dismisses the dialog and drops
                            // the kit from the adapter so the grid redraws without it.
                            MyKitsDao myKitsDao = new MyKitsDao(activity);
                            myKitsDao.deleteData(customKit.id);
                            myCircleKitDialogFragment.dismiss();
                            myKitAdapter.removeCustomKitFromList(customKit);
                            myKitAdapter.notifyDataSetChanged();
                            // Emptiness is re-read from storage rather than from the adapter, so
                            // the empty text appears once the last stored kit is gone.
                            if(myKitsDao.getMyCustomKits().size() == 0) {
                                noKitsText.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    myCircleKitDialogFragment = MyCircleKitDialogFragment.showDialog(dialogInterface, MyKitsListFragment.this);
                }
            });
        } else {
            noKitsText.setVisibility(View.VISIBLE);
        }
    }

    public interface MyKitsListFragmentInterface {
        List<CustomKit> getKitsList();

        int getMainKitId();

        public void goToKitCreator();

    }
}
