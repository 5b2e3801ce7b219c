package com.selnelor.dtv.play;

/**
 * Audio description of a player.
 */
public abstract class AdControl {
    /**
     * Enable or disable audio description.
     *
     * @param status true to enable, false to disable.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAdEnable(boolean status);

    /**
     * Get whether audio description is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public abstract boolean isAdEnable();

    /**
     * Set the mix balance of audio description and main audio.
     *
     * @param align balance, -100 to 100.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAdBalance(int align);

    /**
     * Get the mix balance of audio description and main audio.
     *
     * @return balance, -100 to 100.
     */
    public abstract int getAdBalance();

    /**
     * Set whether the audio description data is sent to the output port.
     *
     * @param bTransport true to send it, false otherwise.
     * @return 0 on success, -1 on failure.
     */
    public abstract int setAdToSomePort(boolean bTransport);

    /**
     * Get whether the audio description data is sent to the output port.
     *
     * @return true if sent, false otherwise.
     */
    public abstract boolean isAdToSomePort();
}
