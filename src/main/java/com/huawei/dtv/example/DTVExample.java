package com.huawei.dtv.example;

import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;

/**
 * How a program on the TV box uses the DTV library: it gets the library with a dtv-live:// uri,
 * prepares it, plays the default channel and releases the library.
 */
public class DTVExample {
    public static final String URI = "dtv-live://dtvplugin";

    /**
     * @return the channel that was played, or null when no default channel is stored.
     */
    public static Channel playDefaultChannel() {
        DTV dtv = DTV.getInstance(URI);
        dtv.prepareDTV();
        Channel channel = dtv.getChannelManager().getDefaultOpenChannel();
        if (channel != null) {
            PlayerManager playerManager = dtv.getPlayerManager();
            Player player = playerManager.createPlayer();
            player.changeChannel(channel);
            playerManager.destroyPlayer(player);
        }
        dtv.release();
        return channel;
    }
}
