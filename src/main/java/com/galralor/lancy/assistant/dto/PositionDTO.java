package com.galralor.lancy.assistant.dto;

/**
 * The list position a command selects, counted from 1.
 */
public class PositionDTO {

    private final int position;

    public PositionDTO(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
