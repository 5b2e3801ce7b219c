package com.galralor.lancy.assistant.dto;

/**
 * A score search by song name.
 */
public class SearchScoreDTO {

    private final String name;

    public SearchScoreDTO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
