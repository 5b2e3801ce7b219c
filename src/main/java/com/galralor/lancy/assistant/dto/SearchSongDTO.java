package com.galralor.lancy.assistant.dto;

/**
 * A song search: singer, song name, or both.
 */
public class SearchSongDTO {

    private final String singer;
    private final String song;

    public SearchSongDTO(String singer, String song) {
        this.singer = singer;
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public String getSong() {
        return song;
    }
}
