package com.selnelor.dtv.play;

import java.util.List;

/**
 * Creates and destroys players.
 */
public abstract class PlayerManager {
    /**
     * Create a new player.
     *
     * @return the player, or null if two players already exist.
     */
    public abstract Player createPlayer();

    /**
     * Get all players, creating the first one if there are none.
     *
     * @return list of {@link Player}.
     */
    public abstract List<Player> getPlayers();

    /**
     * Destroy a player.
     *
     * @param player the player.
     * @return 0 on success, -1 if not found, -2 if the player is null.
     */
    public abstract int destroyPlayer(Player player);
}
