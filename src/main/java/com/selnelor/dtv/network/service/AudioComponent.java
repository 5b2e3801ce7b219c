package com.selnelor.dtv.network.service;

import com.selnelor.dtv.play.EnAudioTrackMode;

/**
 * Read-only view of one audio component: tag, PID, track mode, description text and type, language
 * code and stream type. It has no setters, so these values change only through the implementation.
 */
public abstract class AudioComponent {

	/**
	 * get component tag.
	 * 
	 * @return result int.
	 */
	public abstract int getAudioComponentTag();

	/**
	 * get PID of the component.
	 * 
	 * @return result int.
	 */
	public abstract int getPID();
	
	/**
     * get audio track mode.
     * 
     * @return EnAudioTrackMode.
     */
    public abstract EnAudioTrackMode getAudioTrackMode();
    
    /**
     * get audio text description.
     * 
     * @return String.
     */
    public abstract String getAudioTextDescription();
    
    /**
     * get audio description type.
     * 
     * @return EnAudioType.
     */
    public abstract EnAudioType getAudioDescriptionType();
    
    
    /**
     * get language code.
     * 
     * @return String.
     */
    public abstract String getLanguageCode();
    
    /**
     * get component type.
     * 
     * @return EnStreamType.
     */
    public abstract EnStreamType getType();

}
