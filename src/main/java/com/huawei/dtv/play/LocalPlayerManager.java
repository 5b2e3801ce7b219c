/*
 * Keeps a list of at most two players, gives each new one an ID that differs from the first listed
 * player's ID, creates one on demand when none exist, and removes players on request.
 */
package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.huawei.dtv.LocalDTV;

import java.util.ArrayList;
import java.util.List;

public class LocalPlayerManager extends PlayerManager {

    private static final String TAG = "LocalPlayerManager";

    private LocalDTV mLocalDTV = null;

    private ArrayList<Player> mPlayerList = null;

    public LocalPlayerManager(LocalDTV localDTV) {
        Log.v(TAG, "public LocalPlayerManager(LocalDTV localDTV)");
        this.mLocalDTV = localDTV;
        mPlayerList = new ArrayList<Player>();
    }

    /**
     * create a new player
     *
     * @return new player
     */
    @Override
    public Player createPlayer() {
        if (null == mPlayerList) {
            mPlayerList = new ArrayList<Player>();
        }

        // Caps the list at two players; any later call returns null until a player is destroyed.
        if (mPlayerList.size() < 2) {
            int newPlayerID = obtainNewPlayerID();

            Log.v(TAG, "createPlayer:newPlayerID = " + newPlayerID);

            LocalPlayer player = new LocalPlayer(mLocalDTV,newPlayerID);

            mPlayerList.add(player);

            return player;
        }

        return null;
    }

    /**
     * Only the first list entry is checked: with [player 0] the new ID is 1, with [player 1] or an
     * empty list it is 0.
     */
    private int obtainNewPlayerID() {

        int newPlayerID = 0;

        if (mPlayerList.size() > 0) {
            if (mPlayerList.get(0) instanceof LocalPlayer) {

                LocalPlayer currentPlayer = (LocalPlayer) mPlayerList.get(0);
                int currentPlayerID = currentPlayer.getPlayerID();

                if (currentPlayerID == 0) {
                    newPlayerID = 1;
                }
            }
        }

        return newPlayerID;
    }

    /**
     * get all players
     *
     * @return all players
     */
    @Override
    public List<Player> getPlayers() {

        // An empty list gets one player first, so callers always see at least one entry.
        if(mPlayerList == null||mPlayerList.size() == 0){
            createPlayer();
        }

        // Returns the live list, so callers that change it change this manager's state.
        return mPlayerList;
    }

    /**
     * delete a player
     *
     * @param player
     * @return Success or failure, 0 :success : -1 failure, -2 player is null.
     */
    @Override
    public int destroyPlayer(Player player) {

        if (player != null) {
            // A player that is not in the list leaves the list unchanged and yields -1.
            if (mPlayerList.remove(player)) {

                return 0;
            } else {
                Log.v(TAG,"delete player failure,reutrn -1.");

                return -1;
            }

        }else
        {
            Log.v(TAG,"deletePlayer:player == null,return -2.");

            return -2;
        }


    }

}
