/*
 * Shows incoming friendly-match invitations from Firestore next to the player's invitation code.
 * initFragment sets up the list, writes the code one letter per text view and starts a login
 * through the friendly simulation DAO. Only when that login calls back does fetchInner attach two
 * live queries, one under the invitation-code document and one under the player-id document. Both
 * queries feed one InvitationsAdapter, each tagged with its source, and onStop removes both
 * listeners. Row binding wires the accept and reject buttons to the FragmentInterface supplied by
 * the presenter.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.app.StateService;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class ShowFriendlyInvitationsFragment extends FiveDragonsFragment {

    /**
     * Set only by newInstance; the empty constructor leaves it null.
     */
    private FragmentInterface activityInterface;
    private InvitationsAdapter adapter;
    /**
     * Registration for the query under the invitation code; listenerRegistration2 is the one under
     * the player id. Both are kept so onStop can detach them.
     */
    private ListenerRegistration listenerRegistration;
    private ListenerRegistration listenerRegistration2;
    private TextView noInvitationTextView;
    private RecyclerView recyclerView;

    public ShowFriendlyInvitationsFragment() {
    }

    public static ShowFriendlyInvitationsFragment newInstance(FragmentInterface activityInterface) {
        ShowFriendlyInvitationsFragment fragment = new ShowFriendlyInvitationsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_invitations, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragment() {
        recyclerView = mainView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        initAdapter();
        noInvitationTextView = mainView.findViewById(R.id.no_invitations);

        // Each character goes into its own text view in letterIds order. The code must be at most
        // six characters long, and a shorter code leaves the remaining letter views unchanged.
        String invitationCode = ((MainActivity) activity).getStateService().getInvitationCode(((MainActivity) activity).rand);

        int[] letterIds = {R.id.letter1, R.id.letter2, R.id.letter3, R.id.letter4, R.id.letter5, R.id.letter6};
        for (int i = 0; i < invitationCode.length(); i++) {
            TextView invCodeTextView = mainView.findViewById(letterIds[i]);
            invCodeTextView.setText(String.valueOf(invitationCode.charAt(i)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both registrations are null until the login callback has run fetchInner, so a stop
        // before login completes has nothing to remove.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        if (listenerRegistration2 != null) {
            listenerRegistration2.remove();
        }
    }

    private void initAdapter() {
        MainActivity mainActivity = (MainActivity) activity;
        StateService stateService = mainActivity.getStateService();

        // Login completes asynchronously. The callback runs fetchInner without looking at the
        // success flag.
        mainActivity.firebaseFriendlySimulationDao.login(stateService.getPlayerId(),
                stateService.getDisplayPlayerName(), new FirestoreMatchSimulationDao.LoginCallBack() {
                    @Override
                    public void onLogin(boolean success) {
                        fetchInner(stateService.getPlayerId(), mainActivity.firebaseFriendlySimulationDao.getFirebaseFirestore());
                    }
                });
    }

    private void fetchInner(String uid, FirebaseFirestore firebaseFirestore) {
        // Reads Invitations/{invitation code}/{collection name}, newest timestamp first, at most
        // five documents. query2 uses the same path under the player's uid, so the list can hold
        // up to ten invitations in total.
        Query query = firebaseFirestore.collection("Invitations")
                .document(activityInterface.getInvitationCode()).collection(activityInterface.getInvitationCollectionName()).orderBy("timestamp", Query.Direction.DESCENDING).limit(5);
        Query query2 = firebaseFirestore.collection("Invitations")
                .document(uid).collection(activityInterface.getInvitationCollectionName()).orderBy("timestamp", Query.Direction.DESCENDING).limit(5);
        listenerRegistration = addSnapshotListener(query, true);
        listenerRegistration2 = addSnapshotListener(query2, false);
        // The adapter is created right after the listeners in the same call. Firestore delivers
        // snapshot events asynchronously on the main thread, so onEvent finds it already set.
        adapter = new InvitationsAdapter(activity, (holder, position, model) ->
                onBindViewHolder(holder, position, model));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each event converts the whole snapshot into a fresh list and passes it to the adapter
     * together with isCodeQuery. The flag lets the adapter tell the two sources apart.
     */
    private ListenerRegistration addSnapshotListener(Query query, boolean isCodeQuery) {
        return query.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot snapshots,
                                FirebaseFirestoreException e) {
                // On a listen error the event is only logged, and the list keeps whatever it
                // showed before.
                if (e != null) {
                    Log.w("smok", "listen:error", e);
                    return;
                }
                Log.i("smok", "snapshot ok");
                List<FriendlyInvitation> invitationList = new ArrayList<>();
                for (DocumentSnapshot documentSnapshot : snapshots.getDocuments()) {
                    FriendlyInvitation invitation = documentSnapshot.toObject(FriendlyInvitation.class);
                    // The document reference is kept on the invitation so the accept and reject
                    // actions can act on that exact Firestore document later.
                    invitation.setReference(documentSnapshot.getReference());
                    invitationList.add(invitation);
                }
                adapter.addInvitations(invitationList, isCodeQuery);
                adapter.notifyDataSetChanged();
                // The empty-state text shows only when neither source has left any rows in the
                // adapter after this update.
                noInvitationTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Called by the adapter for each row through the lambda set up in fetchInner. The model's
     * reference is read once, and both button handlers capture it.
     */
    public void onBindViewHolder(InvitationsAdapter.ViewHolder holder, int position, FriendlyInvitation model) {
        holder.setOpponentName(model.name);
        holder.setBadge(activityInterface.getBadgeDrawable(model.badgeId));
        holder.setDate(getContext(), model.timestamp);

        DocumentReference documentReference = model.getReference();

        holder.acceptButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                activityInterface.acceptInvitation(model, documentReference);
            }
        });

        // After the presenter handles the rejection, the document is deleted. The query it
        // belonged to then emits a new snapshot, and that snapshot rebuilds the list without the
        // row.
        holder.rejectButton.setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View v) {
                activityInterface.rejectInvitation(model, documentReference);
                documentReference.delete();
            }
        });

        // Rows alternate colours by position parity, so positions 0 and 2 get ucl_even_row and
        // positions 1 and 3 get ucl_odd_row.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_even_row));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_odd_row));
        }
    }

    /**
     * Implemented by the presenter. It supplies the code and collection name that form the query
     * paths, the badge images, and the accept and reject actions.
     */
    public interface FragmentInterface {
        void rejectInvitation(FriendlyInvitation invitation, DocumentReference documentReference);

        void acceptInvitation(FriendlyInvitation invitation, DocumentReference documentReference);

        Drawable getBadgeDrawable(int badgeId);

        String getInvitationCode();

        String getInvitationCollectionName();

    }
}
