/*
 * Four audio description kinds, each tied to a number 0 to 3; valueOf(int) maps a number back to
 * its constant.
 */
package com.selnelor.dtv.network.service;

public enum EnAudioType {
	HI_DESC_AUDIO_UNDEFINED(0), 
	HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY(1), 
	HI_DESC_AUDIO_HEARING_IMPAIRED(2), 
	HI_DESC_AUDIO_CLEAN_EFFACTS(3);
	private int mIndex = 0;

	private EnAudioType(int index) {
		this.mIndex = index;
	}

	public int getValue() {
		return mIndex;
	}

	/**
	 * Matches on getValue, not ordinal, and returns HI_DESC_AUDIO_UNDEFINED for any other number,
	 * such as 7, rather than throwing.
	 */
	public static EnAudioType valueOf(int i) {
		if (i == HI_DESC_AUDIO_UNDEFINED.getValue()) {
			return HI_DESC_AUDIO_UNDEFINED;
		}
		if (i == HI_DESC_AUDIO_CLEAN_EFFACTS.getValue()) {
			return HI_DESC_AUDIO_CLEAN_EFFACTS;
		}
		if (i == HI_DESC_AUDIO_HEARING_IMPAIRED.getValue()) {
			return HI_DESC_AUDIO_HEARING_IMPAIRED;
		}
		if (i == HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY.getValue()) {
			return HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY;
		}
		return HI_DESC_AUDIO_UNDEFINED;
	}

	@Override
	public String toString() {
		return " " + mIndex;
	}
}
