package com.velreren.tv.client.feature.favorite;

import com.velreren.tv.client.data.Media;

/**
 * Told of each favourite change the TV video app broadcasts; media is null when none was sent.
 */
public interface OnFavoriteChangedListener {

    void onFavoriteChanged(int action, Media media);
}
