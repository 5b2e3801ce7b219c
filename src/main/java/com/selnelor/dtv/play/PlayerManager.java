package com.selnelor.dtv.play;

import java.util.List;

/**
 * Creates and destroys players.
 */
public abstract class PlayerManager {
    /** Create a new player. */
    public abstract Player createPlayer();

    /** Get all players. */
    public abstract List<Player> getPlayers();

    /** Delete a player. */
    public abstract int destroyPlayer(Player player);
}
